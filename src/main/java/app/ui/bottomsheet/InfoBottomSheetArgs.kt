/*
 * Carries the info sheet's arguments and rebuilds them from a navigation Bundle, each under the
 * key matching its property's name.
 */
package app.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType

/** The info sheet's arguments, as `ActionGlobalInfoBottomSheet` (the graph's `action_global_infoBottomSheet`) passes them. */
data class InfoBottomSheetArgs(
    val title: String,
    val infoBottomSheetType: InfoBottomSheetType,
    val content: String,
    val okButtonText: String,
    val devicesMaterialCategory: Int,
    val deviceType: DeviceType,
    val link: String?,
) : NavArgs {
    companion object {
        /**
         * A missing text key becomes an empty string, a missing link stays null and a missing
         * category reads 0. The two enum values are cast directly, so an absent or mistyped one
         * throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoBottomSheetArgs = InfoBottomSheetArgs(
            bundle.getString("title").orEmpty(),
            bundle.getSerializable("infoBottomSheetType") as InfoBottomSheetType,
            bundle.getString("content").orEmpty(),
            bundle.getString("okButtonText").orEmpty(),
            bundle.getInt("devicesMaterialCategory"),
            bundle.getSerializable("deviceType") as DeviceType,
            bundle.getString("link"),
        )
    }
}
