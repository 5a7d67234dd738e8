/*
 * Reads the navigation arguments Bundle into a typed holder for the one required projectId UUID.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null, so a built
 * object always has a projectId.
 */
package app.batch.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class BatchNotesFragmentArgs(
    val projectId: UUID
) : NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatchNotesFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.setClassLoader(BatchNotesFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("projectId")) {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val projectId : UUID
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                // Reading as UUID? lets a stored null reach the explicit error via the elvis; a
                // value of another type makes the cast throw ClassCastException instead.
                projectId = bundle.get("projectId") as UUID? ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return BatchNotesFragmentArgs(projectId)
        }
    }
}
