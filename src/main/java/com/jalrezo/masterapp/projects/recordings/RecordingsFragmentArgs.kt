/*
 * Carries the project UUID that the recordings screen needs. It moves that UUID in and out of a
 * Bundle or a SavedStateHandle under the key "projectId". The from* factories rebuild the args and
 * throw IllegalArgumentException when the key is absent or holds null. The to* methods write the
 * same key back, so each pair round-trips. java.util.UUID is Serializable and not Parcelable, so
 * the Serializable branch is the one that stores the value.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.dispatch.BundleArgsValidator
import java.io.Serializable
import java.util.UUID

data class RecordingsFragmentArgs(
    val projectId: UUID
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecordingsFragmentArgs {
            // Presence is decided by the validator rather than by bundle.containsKey, and a
            // missing key falls through to the final else.
            if (BundleArgsValidator.containsArgument(bundle, "bundle", RecordingsFragmentArgs::class.java, "projectId")) {
                val projectId: UUID? = if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    // A value of another type under this key fails this cast with
                    // ClassCastException before the null check runs.
                    bundle.get("projectId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but explicitly mapped to null still counts as supplied, so
                // it is rejected here rather than by the missing-key branch.
                @Suppress("SENSELESS_COMPARISON")
                if (projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
                return RecordingsFragmentArgs(projectId)
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecordingsFragmentArgs {
            // The key must be present, although its value may still be null, which the check below
            // rejects.
            if (savedStateHandle.contains("projectId")) {
                val projectId: UUID? = if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    savedStateHandle.get<UUID>("projectId")
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                @Suppress("SENSELESS_COMPARISON")
                if (projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
                }
                return RecordingsFragmentArgs(projectId)
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces would be stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("projectId", this.projectId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("projectId", this.projectId as Serializable)
        } else {
            throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.set("projectId", this.projectId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.set("projectId", this.projectId as Serializable)
        } else {
            throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
