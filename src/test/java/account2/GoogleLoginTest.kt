/*
 * Tests Google sign-in through GoogleLoginUseCase and LoginHandler, with
 * GoogleAccountsStandIn.account choosing which Google account the phone holds (null for none).
 * googleLogin builds the use case afresh on each call, signs out first and collects every
 * emission, so a test can check both the opening Loading and the final result. Both failing cases
 * must leave Firebase without a user and send no check-in to the cloud server. The last test calls
 * LoginHandler alone and checks the credential it builds.
 */
package account2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthResult
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.compose.BillingRepository
import app.compose.PurchaseFlowBundle
import app.network2.testApiService
import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import credentialstub.GoogleAccountsStandIn
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timing.Clock

/** Google sign-in: the credentials library's Google ID token for the phone's Google account becomes a sign-in credential. */
@RunWith(RobolectricTestRunner::class)
class GoogleLoginTest {
    @get:Rule
    val cloud = CloudStubRule()

    /** With no Google account on the phone the credentials library finds no credential: an error, nobody is signed in. */
    @Test
    fun withoutAGoogleAccountTheSignInEndsInAnErrorAndNoCheckIn() = runBlocking {
        // This field is shared across tests, so each test sets its own value before signing in.
        GoogleAccountsStandIn.account = null

        val results = googleLogin()

        // toList keeps every emission, so the first must be Loading even when the sign-in fails.
        assertEquals(AuthResult.Loading, results.first())
        assertTrue(results.toString(), results.last() is AuthResult.Error)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(cloud.server.requests.none { it == "POST /user/checkin" })
    }

    /** The phone's Google account names an e-mail the service holds under a password: the collision error, no check-in. */
    @Test
    fun aGoogleAccountWhoseEmailHasAPasswordAccountEndsInTheCollisionError() = runBlocking {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        // A password account under the same e-mail is what makes the Google sign-in collide.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        GoogleAccountsStandIn.account = email

        val results = googleLogin()

        // The test requires the exact userCollision error, not just any error.
        assertEquals(AuthResult.Error(Core.AppText.AuthMessages.userCollision), results.last())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(cloud.server.requests.none { it == "POST /user/checkin" })
    }

    /** GoogleLoginUseCase as the program builds it, on its own settings and database; signed out first. */
    private suspend fun googleLogin(): List<AuthResult<Any>> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }
        val settings = MeasurementSettingsRepository(context,
            PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") })
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val register = RegisterDeviceUseCase(Clock, settings, log, PurchaseFlowBundle(BillingRepository(context)), testApiService(log, json), json)
        // Signing out here means that any user present after the call was signed in by this use
        // case.
        FirebaseAuth.getInstance().signOut()

        // toList returns only once the flow completes, so the list holds the whole sequence of
        // results.
        return GoogleLoginUseCase(Dispatchers.IO, settings, log, AnalyticsLogger, db.dataDao(), register, LoginHandler(context))
            .invoke(GoogleLoginParams).toList()
    }

    @Test
    fun theGoogleAccountOnThePhoneBecomesAGoogleSignInCredential() = runBlocking {
        GoogleAccountsStandIn.account = "cask.keeper@example.org"

        // LoginHandler is invoked directly with Unit, without the use case and without a Firebase
        // sign-in.
        val result = LoginHandler(ApplicationProvider.getApplicationContext())(Unit)

        val credential = (result as AuthResult.Credential).data.authCredential
        // Provider and e-mail are compared as one list, so a failure shows both values together.
        assertEquals(listOf("google.com", "cask.keeper@example.org"), listOf(credential.provider, credential.email))
    }
}
