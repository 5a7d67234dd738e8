/*
 * Tests SilentLogoutUseCase, which restores a Firebase user's sign-in and registers the device
 * through RegisterDeviceUseCase against the server that CloudStubRule provides. setUp builds
 * everything again for each test: a silent log, a settings store on a random file, an in-memory
 * Room database and a newly created Firebase user. The tests check three cases: a first device is
 * checked in once and listed; with one other device already seeded, the result is
 * DeviceUnauthorized; and with nobody signed in, the flow ends Idle without any request.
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
import app.network.MasterApiService
import app.network2.testApiService
import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timing.Clock

/** Restoring a sign-in registers the device with the cloud stand-in, which refuses a device beyond the limit. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
    /**
     * A rule on an instance field, so JUnit applies it around each test.
     */
    @get:Rule
    val cloud = CloudStubRule()
    private val server get() = cloud.server
    private lateinit var restore: SilentLogoutUseCase
    private lateinit var settings: MeasurementSettingsRepository
    private lateinit var api: MasterApiService

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }
        api = testApiService(log, json)
        settings = MeasurementSettingsRepository(context,
            PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") })
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val register = RegisterDeviceUseCase(Clock, settings, log, PurchaseFlowBundle(BillingRepository(context)), api, json)
        restore = SilentLogoutUseCase(Dispatchers.IO, settings, log, AnalyticsLogger, db.dataDao(), register)
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("brewer-${UUID.randomUUID()}@example.org", "hop-secret")
    }

    @Test
    fun theFirstDeviceIsRegisteredAndTheSignInRestored() = runBlocking {
        // last takes only the final emission, skipping any Loading before it.
        val result = restore(Unit).last()
        assertTrue(result.toString(), (result as AuthResult.Success).data is UserSuccess)
        // Exactly one check-in request must reach the server.
        assertEquals(1, server.requests.count { it == "POST /user/checkin" })
        assertTrue(api.getDevices().getOrThrow().isNotEmpty())
    }

    @Test
    fun aDeviceBeyondTheLimitIsRefused() = runBlocking {
        // With another device already on the account, the server refuses this one and the restore
        // ends in DeviceUnauthorized.
        server.seed("devices", JsonObject(mapOf("id" to JsonPrimitive("other-phone"), "deviceName" to JsonPrimitive("Other phone"))))
        assertEquals(AuthResult.Error(DeviceUnauthorized), restore(Unit).last())
    }

    @Test
    fun withoutASignedInUserNothingIsRestored() = runBlocking {
        FirebaseAuth.getInstance().signOut()
        assertEquals(AuthResult.Idle, restore(Unit).last())
        // Nobody is signed in, so not a single request may reach the server.
        assertTrue(server.requests.isEmpty())
    }
}
