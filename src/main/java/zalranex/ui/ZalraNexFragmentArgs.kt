/*
 * Reads the required project id from a navigation Bundle into a typed args object, and throws when
 * the id is missing, of an unsupported type or null.
 */
package zalranex.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dispatch.BundleArgsValidator
import java.io.Serializable
import java.util.UUID

data class ZalraNexFragmentArgs(
    val projectId: UUID
) : NavArgs {

    override fun toString(): String = "ProjectZalraNexFragmentArgs(id=$projectId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalraNexFragmentArgs {
            // The "id" key must be present, so a bundle without it fails here before any value is
            // read.
            if (!BundleArgsValidator.hasArgument(bundle, "bundle", ZalraNexFragmentArgs::class.java, "id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // UUID implements Serializable, so this check passes and the cast below runs.
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails the non-null check below.
            val projectId = bundle.get("id") as UUID?
            if (projectId == null) {
                throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            }
            return ZalraNexFragmentArgs(projectId)
        }
    }
}
