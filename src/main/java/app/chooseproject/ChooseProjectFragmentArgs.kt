/*
 * Holds the chooser screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires a non-null measureType and throws when the key is missing or holds null, or when the
 * class is neither Parcelable nor Serializable. chooseRecording falls back to false and identifier
 * to null when their keys are absent.
 */
package app.chooseproject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable

data class ChooseProjectFragmentArgs(
    val measureType: MeasureType,
    val chooseRecording: Boolean = false,
    val identifier: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseProjectFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel the app's own MeasureType
            // class when the value is read.
            bundle.setClassLoader(ChooseProjectFragmentArgs::class.java.classLoader)
            var _arg_measureType: MeasureType?
            if (bundle.containsKey("measureType")) {
                if (!Parcelable::class.java.isAssignableFrom(MeasureType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MeasureType::class.java)
                ) {
                    throw UnsupportedOperationException(MeasureType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type under this key fails here with ClassCastException,
                // before the null check below.
                _arg_measureType = bundle.get("measureType") as MeasureType?
                if (_arg_measureType == null) {
                    throw IllegalArgumentException("Argument \"measureType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"measureType\" is missing and does not have an android:defaultValue")
            }
            var _arg_isRecording: Boolean
            if (bundle.containsKey("chooseRecording")) {
                // If the stored value is not a Boolean, getBoolean returns false.
                _arg_isRecording = bundle.getBoolean("chooseRecording")
            } else {
                _arg_isRecording = false
            }
            val _arg_identifier: String?
            if (bundle.containsKey("identifier")) {
                // A key that is present but holds null yields null, the same as an absent key.
                _arg_identifier = bundle.getString("identifier")
            } else {
                _arg_identifier = null
            }
            // The !! cannot fail, because every null path above has already thrown.
            return ChooseProjectFragmentArgs(_arg_measureType!!, _arg_isRecording, _arg_identifier)
        }
    }
}
