package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType

/**
 * The graph's global action to the info sheet with its arguments (written from its caller, the ABV screen's
 * invalid-value popup): title, sheet type, content, the ok button's text, the devices' material category, the
 * instrument shown and the link the ok button opens.
 */
data class ActionGlobalInfoBottomSheet(
    val title: String,
    val infoBottomSheetType: InfoBottomSheetType,
    val content: String,
    val okButtonText: String,
    val devicesMaterialCategory: Int,
    val deviceType: DeviceType,
    val link: String?,
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_infoBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putSerializable("infoBottomSheetType", infoBottomSheetType)
            putString("content", content)
            putString("okButtonText", okButtonText)
            putInt("devicesMaterialCategory", devicesMaterialCategory)
            putSerializable("deviceType", deviceType)
            putString("link", link)
        }
}
