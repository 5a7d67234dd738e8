/*
 * Describes the navigation action from the manage-devices screen to the instruments settings
 * screen, carrying an instrument name and an id as two string arguments.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ManageDevicesToInstrumentsAction(
    val instrumentName: String,
    val instrumentId: String
) : NavDirections {
    override val actionId: Int = R.id.action_manageDevicesFragment_to_instrumentsSettingsFragment

    override val arguments: Bundle
        get() {
            // Both values go into a new Bundle, under "instrumentName" and "instrumentId".
            return Bundle().apply {
                putString("instrumentName", instrumentName)
                putString("instrumentId", instrumentId)
            }
        }

    override fun equals(other: Any?): Boolean {
        // Instances are equal only when both the name and the id match; any other type, or a
        // difference in either field, gives false.
        return this === other || when {
            other !is ManageDevicesToInstrumentsAction -> false
            instrumentName != other.instrumentName -> false
            instrumentId != other.instrumentId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The two hashes are combined with multiplier 31, so their order matters: name "a" (97)
        // and id "b" (98) give 31*97+98 = 3105, while swapping them gives 31*98+97 = 3135.
        var result = instrumentName.hashCode()
        result = 31 * result + instrumentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionManageDevicesFragmentToInstrumentsSettingsFragment(" +
                "instrumentName=" + instrumentName + ", " +
                "instrumentId=" + instrumentId +
                ")"
    }
}
