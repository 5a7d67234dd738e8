/*
 * Checks PreferencesMigrator.migrateLegacyLogin, which reads authToken and loginType from the
 * SharedPreferences named after the app and writes them to the data store behind a
 * MeasurementSettingsRepository. With a recognised login type, the pair moves and the legacy token
 * is removed. With an unrecognised one, both stores keep what they held.
 */
package app.migration

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.R
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in kept by the older app in SharedPreferences moves into the data store once. */
@RunWith(RobolectricTestRunner::class)
class PreferencesMigratorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A random file name gives each test instance its own empty data store, so neither test sees
     * keys the other wrote.
     */
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") }
    private val settings = MeasurementSettingsRepository(context, store)
    /**
     * This is the legacy store the migrator reads: named by the app_name string and opened in
     * private mode.
     */
    private val legacy = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    @Test
    fun aLegacySignInMovesToTheDataStore() = runBlocking {
        legacy.edit().putString("authToken", "token-1").putString("loginType", "google").commit()

        PreferencesMigrator.migrateLegacyLogin(context, settings)

        val stored = store.data.first()
        // The token lands under the "export" key and the login type under "additionalValueType".
        assertEquals("token-1", stored[stringPreferencesKey("export")])
        assertEquals("google", stored[stringPreferencesKey("additionalValueType")])
        assertNull(legacy.getString("authToken", null))
    }

    @Test
    fun anUnknownLoginTypeLeavesTheLegacySignInWhereItIs() = runBlocking {
        legacy.edit().putString("authToken", "token-2").putString("loginType", "fax").commit()

        PreferencesMigrator.migrateLegacyLogin(context, settings)

        // With loginType "fax", nothing is written under "export" and the token stays in
        // SharedPreferences.
        assertNull(store.data.first()[stringPreferencesKey("export")])
        assertEquals("token-2", legacy.getString("authToken", null))
    }
}
