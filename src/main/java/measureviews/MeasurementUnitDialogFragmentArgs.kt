package measureviews

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.MeasureType

/**
 * The unit picker's navigation arguments (unitPickerDialog): the measure type whose unit is picked, and whether the
 * temperature is offered beside the units. Written from its caller, MeasurementUnitDialogFragment.
 */
data class MeasurementUnitDialogFragmentArgs(
    val measureType: MeasureType,
    val includeTemperature: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("measureType", measureType)
        putBoolean("includeTemperature", includeTemperature)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasurementUnitDialogFragmentArgs {
            bundle.setClassLoader(MeasurementUnitDialogFragmentArgs::class.java.classLoader)
            val measureType = bundle.get("measureType") as MeasureType?
                ?: throw IllegalArgumentException("Required argument \"measureType\" is missing or null")
            return MeasurementUnitDialogFragmentArgs(measureType, bundle.getBoolean("includeTemperature", false))
        }
    }
}
