/*
 * Robolectric tests that drive AccountViewModel against Firebase Auth and the class-level cloud
 * rule. Each test builds a fresh view model through viewModel and waits on its state with
 * awaitState. They cover e-mail sign-in and logout, a wrong password, a password change with a
 * wrong old password, a name change, and account deletion guarded by the typed address. JUnit
 * makes a new instance per test, so every test gets its own random user address and its own
 * settings file.
 */
package account.state

import account2.AuthDependencies
import account2.SyncStateResetter
import app.di.AppContainer
import com.jalrezo.masterapp.MasterApp
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import auth.SignUpUseCase
import cloudstub.CloudStubRule
import app.navigation.destinations.LoginType
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.io.File
import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountViewModelTest {
    /**
     * Drops every message, so the use cases can log without any storage behind them.
     */
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) { }
        override suspend fun flushPendingLogs() {}
        override suspend fun deleteOlderThan(timestamp: Long): Int = 0
    }
    /**
     * Lives in a new temp directory per test instance; the sign-in test reads it back to find the
     * stored uid.
     */
    private val settings = MeasurementSettingsRepository(
        ApplicationProvider.getApplicationContext(),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("account").toFile(), "settings.preferences_pb") }
    )
    /**
     * Random per test instance, so no test reuses a user that another test created.
     */
    private val email = "brewer-${UUID.randomUUID()}@example.org"

    private val app get() = ApplicationProvider.getApplicationContext<MasterApp>().appContainer

    /**
     * Every call makes a new view model from the app's own container, so each test starts from
     * whatever the view model reads when it is created.
     */
    private fun viewModel() = AccountViewModel(
        SignUpUseCase(Dispatchers.IO, settings, log, AnalyticsLogger, app.pageDao, AppContainer.provideImageProcessor(app)).repository,
        AuthDependencies(Dispatchers.IO, log, settings, 1),
        AuthDependencies(Dispatchers.IO, settings, log, 2),
        AuthDependencies(Dispatchers.IO, settings, log, 0),
        ApplicationProvider.getApplicationContext<MasterApp>().appContainer.let {
            SyncStateResetter(Dispatchers.IO, it.createApiService(), settings, it.pageDao, it.tagDao, AppContainer.provideUserDao(it),
                it.folderDao, it.historyDao, it.noteDao, it.chapterDao, it.bookDao)
        },
        settings, log,
    )

    /** Lets the main looper run until the state fits (the data store answers from its own thread). */
    private fun AccountViewModel.awaitState(check: (AccountUiState) -> Boolean): AccountUiState {
        // Polls for at most five seconds, idling the main looper between checks so that posted
        // state updates land. On timeout it returns the last state and lets the caller's
        // assertions report the mismatch.
        val end = System.currentTimeMillis() + 5000
        while (!check(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.value
    }

    @Test
    fun signingInWithEmailAndPasswordShowsTheUser() {
        // Creating the user and then signing out leaves an existing account that the view model
        // itself must sign into.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().signOut()
        val vm = viewModel()

        vm.signIn(email, "hop-secret")
        val state = vm.awaitState { it.email == email && !it.isLoading }

        assertEquals(email, state.email)
        assertEquals(LoginType.email, state.loginType)
        assertFalse(state.isLoading)
        assertFalse(state.showErrorAlert)
        // The first effect emitted must be ActionSucceededEffect; withTimeout fails the test if
        // none arrives within two seconds.
        assertEquals(ActionSucceededEffect, runBlocking { withTimeout(2000) { vm.effect.first() } })
        // The sign-in keeps the user's uid for the next start.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Checks only that some stored preference value equals the uid, not which key holds it.
        assertTrue(runBlocking { settings.store.data.first() }.asMap().values.contains(uid))

        vm.logout()
        assertNull(vm.awaitState { it.email == null }.email)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAlertAndNoUser() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().signOut()
        val vm = viewModel()

        vm.signIn(email, "malt-secret")
        val state = vm.awaitState { it.showErrorAlert }

        assertTrue(state.showErrorAlert)
        assertFalse(state.isLoading)
        assertNull(state.email)
        // The failed attempt must not leave Firebase signed in as anyone.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun changingThePasswordWithAWrongOldOneFailsAndKeepsIt() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        // No sign-out here: the view model finds the user already signed in, which the wait below
        // confirms through the email.
        val vm = viewModel()
        vm.awaitState { it.email == email }

        vm.changePassword(email, "not-the-password", "new-hop-secret")
        val state = vm.awaitState { it.showErrorAlert }

        assertTrue(state.showErrorAlert)
        assertFalse(state.isChangingPassword)
        FirebaseAuth.getInstance().signOut()
        // Signing in again with the old password proves the failed change kept it.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "hop-secret").isSuccessful)
    }

    @Test
    fun aNewNameIsShownOnceTheServiceTookIt() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        val vm = viewModel()
        vm.awaitState { it.email == email }

        vm.changeName("Hildegard Brewer")
        val state = vm.awaitState { it.name == "Hildegard Brewer" && !it.isChangingName }

        assertEquals("Hildegard Brewer", state.name)
        assertFalse(state.showErrorAlert)
        // The name change must be announced by NameChangedEffect as the first effect.
        assertEquals(NameChangedEffect, runBlocking { withTimeout(2000) { vm.effect.first() } })
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun deletingTheAccountNeedsItsOwnEmailTyped() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        val vm = viewModel()
        vm.awaitState { it.email == email }

        // No valid address typed (the alert's button hands on null), then another account's address: refused.
        for (typed in listOf(null, "someone-else@example.org")) {
            // runAction suspends, so it is run through runBlocking on the test thread.
            runBlocking { vm.runAction(AccountAction.DeleteAccount(typed)) }
            assertTrue(vm.awaitState { it.showErrorAlert }.showErrorAlert)
            // Clearing the alert is needed so the next awaitState waits for a new alert instead of
            // returning at once on the old one.
            vm.sendEvent(UpdateShowErrorAlert(false))
        }
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)

        runBlocking { vm.runAction(AccountAction.DeleteAccount(email)) }
        assertNull(vm.awaitState { it.email == null }.email)
        assertFalse(vm.state.value.showErrorAlert)
        // A failing sign-in afterwards confirms the account is deleted, not merely signed out.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "hop-secret").isSuccessful)
    }

    /**
     * A class rule, so one cloud server is started around all tests in the class.
     */
    companion object {
        /** The sign-in checks the device in with the cloud replacement. */
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }
}
