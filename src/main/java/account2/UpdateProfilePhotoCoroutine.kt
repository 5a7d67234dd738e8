/*
 * Sets the signed-in Firebase user's photo to a fixed image address, and does nothing when no user
 * is signed in. invoke suspends until the update finishes, and a failed update throws to the
 * caller.
 */
package account2

import android.net.Uri
import app.ble.coroutines.MeasurementSettingsRepository
import app.repository.AuthRepository
import com.jalrezo.masterapp.firebase.environment
import com.google.firebase.auth.UserProfileChangeRequest
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

class UpdateProfilePhotoCoroutine(
    private val repository: AuthRepository
) {
    suspend operator fun invoke() {
        // repository.settings must be a MeasurementSettingsRepository, or this cast throws.
        val currentUser = (repository.settings as MeasurementSettingsRepository)
            .environment.first().firebaseAuth.currentUser ?: return
        // Photo URL carries the current time as its query string
        val imageUrl = "https://orf.at/favicon.ico?" + Date().time
        val profileUpdates = UserProfileChangeRequest.Builder()
            .apply { photoUri = Uri.parse(imageUrl) }
            .build()
        currentUser.updateProfile(profileUpdates).await()
    }
}
