/*
 * Drives `ScreenViewModel` directly, with a real `AvatarUploadUseCase` built on the app
 * container's API service, and watches `ScreenState` by polling. `awaitState` drains the main
 * looper until a condition holds or 5 s pass. Each test picks a picture with `onPickerResult`
 * first, because saving and dropping both act on `avatarUri`.
 */
package app.profile.avatar

import account2.AvatarUploadUseCase
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MasterApp
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The avatar screen's rules: a picture that can't be uploaded (no one signed in) shows the error alert; a picture that fails to load is dropped. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<MasterApp>()
    /**
     * Each instance gets its own temporary directory, so stored settings never carry over between
     * tests.
     */
    private val settings = MeasurementSettingsRepository(context,
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("avatar").toFile(), "settings.preferences_pb") })

    /** A view model whose state is collected, as the screen collects it. */
    private fun viewModel() = ScreenViewModel(settings,
        AvatarUploadUseCase(Dispatchers.IO, context, settings, context.appContainer.createApiService())).also { vm ->
        vm.viewModelScope.launch { vm.state.collect {} }
    }

    /**
     * Returns the latest state even after the 5 s timeout. The caller's assertion then reports the
     * failure with the actual state.
     */
    private fun ScreenViewModel.awaitState(check: (ScreenState) -> Boolean): ScreenState {
        val end = System.currentTimeMillis() + 5000
        while (!check(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.value
    }

    @Test
    fun aPictureSavedWhileSignedOutShowsTheErrorAlert() {
        // With no one signed in, the upload in `save()` cannot succeed.
        FirebaseAuth.getInstance().signOut()
        val vm = viewModel()
        val picture = Uri.parse("content://media/external/images/media/9")
        // The picked URI shows up in `avatarUri` as soon as the state updates.
        vm.onPickerResult(picture)
        assertEquals(picture, vm.awaitState { it.avatarUri != null }.avatarUri)

        vm.save()
        // A failed save must show the alert and must not leave the screen in its loading state.
        val state = vm.awaitState { it.showErrorAlert }
        assertTrue(state.showErrorAlert)
        assertFalse(state.isLoading)
    }

    @Test
    fun aPictureThatFailsToLoadIsDropped() {
        val vm = viewModel()
        val picture = Uri.parse("content://media/external/images/media/9")
        vm.onPickerResult(picture)
        vm.awaitState { it.avatarUri != null }

        // Reports the same URI that is currently shown, so the view model removes it again.
        vm.onAvatarLoadFailed(picture)
        assertEquals(null, vm.awaitState { it.avatarUri == null }.avatarUri)
    }
}
