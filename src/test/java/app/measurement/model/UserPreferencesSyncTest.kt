/*
 * Puts UserPreferences to the CloudStubRule server through the client built by testApiService and
 * reads them back, then checks that UserPreferencesSerializer decodes the JSON that
 * UserPreferences.serializer() writes. Both tests use one Json configuration and one fixed
 * preferences value, so equality after each round trip covers every nested field.
 */
package app.measurement.model

import app.network.MasterApiService
import app.network2.testApiService
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.model.remote.UserPreferences
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's preferences put to the cloud stand-in and read back, and their hand-written serializer. */
@RunWith(RobolectricTestRunner::class)
class UserPreferencesSyncTest {
    @get:Rule
    val cloud = CloudStubRule()
    /**
     * These are the same options later handed to testApiService. With encodeDefaults, fields
     * holding default values are still written, so the decoder meets every key.
     */
    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }

    /**
     * One settings object fills both App slots. Its non-empty map means the equality checks also
     * compare map contents.
     */
    private val settings = MeasureTypeSettings(0.5, 1.0, 1.04, FermentationEnum.standardBeer, UnitEnum.plato, UnitEnum.brix,
        mapOf("tds" to 1.2))
    private val preferences = UserPreferences(
        App(settings, settings, null, ColorUnit.ebc, PressureUnit.psi),
        GlobalSettings(true, MeasurementMode.quick, TemperatureUnit.fahrenheit, listOf("ED2-0042")),
    )

    @Test
    fun preferencesPutToTheCloudAreReadBack() = runBlocking {
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}

            override suspend fun flushPendingLogs() {}

            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        val api = testApiService(log, json)
        // Nothing is stored before the first put.
        assertEquals(404, (api.getUserPreferences().exceptionOrNull() as retrofit2.HttpException).code())

        api.updateUserPreferences(preferences).getOrThrow()
        // getOrThrow on the put makes a failed put fail here. Without it, the failure would only
        // show up as a mismatched value on the get.
        assertEquals(preferences, api.getUserPreferences().getOrThrow())
    }

    @Test
    fun theHandWrittenSerializerReadsWhatTheCloudKeepsAndNeedsTheGlobalSection() {
        val stored = json.encodeToString(UserPreferences.serializer(), preferences)
        assertEquals(preferences, json.decodeFromString(UserPreferencesSerializer, stored))
        // Only app is present, and it is null. Decoding still fails, which shows that the global
        // section is required even when app may be null.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(UserPreferencesSerializer, """{"app":null}""")
        }
    }
}
