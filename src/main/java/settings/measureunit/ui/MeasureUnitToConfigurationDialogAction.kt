/*
 * Navigation directions from the units list to a unit's configuration dialog, carrying the chosen
 * unit under the key measureUnit; equality and hash depend only on that unit.
 */
package settings.measureunit.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import java.io.Serializable

class MeasureUnitToConfigurationDialogAction(
    private val measureUnit: UnitEnum
) : NavDirections {
    override val actionId: Int = R.id.action_measurementUnitFragment_to_measureUnitConfigurationDialog

    /**
     * Gives the same id as actionId.
     */
    fun a(): Int = actionId

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The unit is stored as Parcelable when its class implements it, otherwise as
            // Serializable; Kotlin enums are Serializable, so for an enum class the exception is
            // never reached.
            if (Parcelable::class.java.isAssignableFrom(UnitEnum::class.java)) {
                result.putParcelable("measureUnit", this.measureUnit as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(UnitEnum::class.java)) {
                    throw UnsupportedOperationException(
                        "${UnitEnum::class.java.name} must implement" +
                            " Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("measureUnit", this.measureUnit as Serializable)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasureUnitToConfigurationDialogAction) return false

        return measureUnit == other.measureUnit
    }

    override fun hashCode(): Int {
        return measureUnit.hashCode()
    }

    override fun toString(): String {
        return "ActionMeasurementUnitFragmentToMeasureUnitConfigurationDialog(measureUnit=$measureUnit)"
    }
}
