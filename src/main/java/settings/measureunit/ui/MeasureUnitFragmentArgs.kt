/*
 * Builds the measure-unit screen's navigation arguments from a Bundle; when the bundle holds no
 * measure type, the screen lists the density meter's units.
 */
package settings.measureunit.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.MeasureType

/** The arguments of the graph's measurementUnitFragment: the measure type whose units it lists. */
data class MeasureUnitFragmentArgs(val measureType: MeasureType = MeasureType.densitymeter) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasureUnitFragmentArgs {
            // The class loader is set before the read so that the serialized enum value in the
            // bundle can be resolved.
            bundle.classLoader = MeasureUnitFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val measureType = bundle.getSerializable("measureType") as MeasureType? ?: MeasureType.densitymeter
            // A missing key reads as null and falls back to densitymeter.
            return MeasureUnitFragmentArgs(measureType)
        }
    }
}
