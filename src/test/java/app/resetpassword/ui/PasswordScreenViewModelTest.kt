/*
 * Exercises ProjectsViewModel, which holds a PasswordScreenState, against FirebaseAuth and the
 * server of CloudStubRule under Robolectric with SDK 35. Each test builds a view model for a
 * random address through viewModel and calls onPasswordChanged, signIn or resetPassword. It then
 * pumps the main looper through awaitState or awaitEffect until the expected state or effect shows
 * up. Tests that sign in also sign out before they end.
 */
package app.resetpassword.ui

import account.state.TooManyDevicesEffect
import account2.AuthDependencies
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.di.AppContainer
import auth.SignUpUseCase
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PasswordScreenViewModelTest {
    /**
     * Discards every message.
     */
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
        override suspend fun flushPendingLogs() {}
        override suspend fun deleteOlderThan(timestamp: Long): Int = 0
    }
    /**
     * A new temporary directory per test instance keeps settings from carrying over.
     */
    private val settings = MeasurementSettingsRepository(
        ApplicationProvider.getApplicationContext(),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("password").toFile(), "settings.preferences_pb") }
    )
    /**
     * A random address, so no account made in an earlier test exists for it.
     */
    private val email = "brewer-${UUID.randomUUID()}@example.org"

    /**
     * The address reaches the view model through SavedStateHandle under the "email" key. The
     * sign-up use case is built from the app container of the running MasterApp.
     */
    private fun viewModel(email: String) = ProjectsViewModel(
        SavedStateHandle(mapOf("email" to email)),
        ApplicationProvider.getApplicationContext<MasterApp>().appContainer.let {
            SignUpUseCase(Dispatchers.IO, settings, log, AnalyticsLogger, it.pageDao, AppContainer.provideImageProcessor(it))
        },
        AuthDependencies(Dispatchers.IO, log, settings, 3),
        settings,
    )

    /** The account in the cloud replacement holds no device yet. */
    @Before
    fun emptyAccount() {
        (URL(cloud.server.baseUrl + "user").openConnection() as HttpURLConnection).apply { requestMethod = "DELETE" }.responseCode
    }

    /**
     * Idles the main looper every 5 ms so posted work runs, until check passes or 5 seconds pass.
     * It returns the last state either way, and the caller asserts on it.
     */
    private fun ProjectsViewModel.awaitState(check: (PasswordScreenState) -> Boolean): PasswordScreenState {
        val end = System.currentTimeMillis() + 5000
        while (!check(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.value
    }

    /** Runs the main looper until the view model sends an effect. */
    private fun ProjectsViewModel.awaitEffect(): Any? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Waits at most 5 ms for an effect. withTimeoutOrNull gives null on timeout, so the
            // loop idles the looper and tries again until 5 seconds are up.
            runBlocking { withTimeoutOrNull(5) { effect.first() } }?.let { return it }
        }
        return null
    }

    @Test
    fun aNewEmailIsRegisteredAndSignedIn() {
        val vm = viewModel(email)
        vm.onPasswordChanged("hop-secret")
        vm.signIn()

        assertEquals(SignedInEffect, vm.awaitEffect())
        assertFalse(vm.state.value.showErrorAlert)
        // Registration signs the user in under the given address.
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aDeviceBeyondTheAccountsLimitOpensItsRegisteredDevices() {
        // With a device already on the account, the sign-in ends in TooManyDevicesEffect rather
        // than signing in, and shows no error alert.
        cloud.server.seed("devices", JsonObject(mapOf("id" to JsonPrimitive("other-phone"))))
        val vm = viewModel(email)
        vm.onPasswordChanged("hop-secret")
        vm.signIn()

        assertEquals(TooManyDevicesEffect, vm.awaitEffect())
        assertFalse(vm.state.value.showErrorAlert)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aResetMailLetsTheUserSetANewPassword() {
        // The account exists but nobody is signed in when the view model starts.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().signOut()
        val vm = viewModel(email)

        vm.resetPassword()
        assertTrue(vm.awaitState { it.showPasswordResetSuccessAlert }.showPasswordResetSuccessAlert)

        // The user follows the mail's link and sets a new password there; it signs in from then on.
        val code = FirebaseAuth.getInstance().sentPasswordResetCodes.getValue(email)
        FirebaseAuth.getInstance().confirmPasswordReset(code, "new-hop-secret")
        vm.onPasswordChanged("new-hop-secret")
        vm.signIn()
        // Signing in with the new password succeeds.
        assertEquals(SignedInEffect, vm.awaitEffect())
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aResetForAnEmailWithoutAccountShowsTheErrorAlert() {
        val vm = viewModel(email)
        vm.resetPassword()
        // No account exists for this address, so the reset ends in the error alert with loading
        // finished.
        val state = vm.awaitState { it.showErrorAlert }
        assertTrue(state.showErrorAlert)
        assertFalse(state.showPasswordResetSuccessAlert)
        assertFalse(state.isLoading)
    }

    companion object {
        /** The sign-in checks the device in with the cloud replacement. */
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }
}
