/*
 * Holds the graph screen's two navigation arguments, a project UUID and a project name, and
 * rebuilds them from a Bundle. fromBundle requires both keys and rejects a null value with
 * IllegalArgumentException. Equality, hashing and toString all use both fields.
 */
package app.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

class MeisterGraphFragmentArgs(val projectId: UUID, val projectName: String) : NavArgs {
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is MeisterGraphFragmentArgs) {
         return false
      }
      if (projectName != other.projectName) {
         return false
      }
      if (projectId != other.projectId) {
         return false
      }
      return true
   }

   override fun hashCode(): Int {
      // Name first, then id, combined with factor 31; args that are equal always get equal hashes.
      return projectName.hashCode() * 31 + projectId.hashCode()
   }

   override fun toString(): String {
      return "MeisterGraphFragmentArgs(projectName=$projectName, projectId=$projectId)"
   }

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): MeisterGraphFragmentArgs {
         // The class loader is set before any read, so the UUID, stored as a Serializable, can be
         // resolved.
         bundle.setClassLoader(MeisterGraphFragmentArgs::class.java.classLoader)
         if (!bundle.containsKey("projectName")) {
            throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
         }
         // A key that is present but mapped to null fails with a different message than a missing
         // key.
         val projectName = bundle.getString("projectName")
            ?: throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
         if (!bundle.containsKey("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
         }
         if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
         }
         // A present key that holds some other type fails this cast with ClassCastException rather
         // than IllegalArgumentException.
         val projectId = bundle.get("projectId") as UUID?
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
         return MeisterGraphFragmentArgs(projectId, projectName)
      }
   }
}
