/*
 * Rebuilds the add-batch dialog's navigation arguments from a Bundle. It needs a non-null measure
 * type and takes an optional batch id, and refuses a missing or null measure type with
 * IllegalArgumentException.
 */
package addbatch.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

data class AddBatchDialogFragmentArgs(
    val measureType: MeasureType,
    val batchId: UUID? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBatchDialogFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its stored
            // Parcelable or Serializable values with this app's classes.
            bundle.classLoader = AddBatchDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("measureType")) {
                throw IllegalArgumentException(
                    "Required argument \"measureType\" is missing and does not have an android:defaultValue"
                )
            }
            // This runtime check confirms the declared type can be held in a Bundle and throws
            // UnsupportedOperationException otherwise.
            if (!Parcelable::class.java.isAssignableFrom(MeasureType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MeasureType::class.java)
            ) {
                throw UnsupportedOperationException(
                    MeasureType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type under this key fails the cast with ClassCastException, and a
            // stored null is refused.
            val measureType = bundle["measureType"] as MeasureType?
                ?: throw IllegalArgumentException("Argument \"measureType\" is marked as non-null but was passed a null value.")
            // A missing key and a key stored with null both give a null batchId, so the result
            // cannot tell the two apart.
            val batchId = if (bundle.containsKey("batchId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    throw UnsupportedOperationException(
                        UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle["batchId"] as UUID?
            } else null
            return AddBatchDialogFragmentArgs(measureType, batchId)
        }
    }
}
