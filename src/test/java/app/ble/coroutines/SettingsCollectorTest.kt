/*
 * Checks that SettingsCollector, given a serial and a type code, turns one emitted preferences
 * snapshot into a single value for its downstream collector. Type 0 yields the decoded Base64 key,
 * 1 the device name and 2 the last battery warning. The collect helper builds the snapshot from
 * the given pairs, runs one emit to completion and returns whatever reached downstream.
 */
package app.ble.coroutines

import android.util.Base64
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsCollectorTest {
   private val serial = "12345678"

   private fun collect(type: Int, vararg pairs: androidx.datastore.preferences.core.Preferences.Pair<*>): Any? {
      // The sentinel "nothing" remains if the collector forwards nothing, so a missing emission
      // cannot pass for an emitted null.
      var emitted: Any? = "nothing"
      val downstream = FlowCollector<Any?> { emitted = it }
      runBlocking { SettingsCollector(downstream, serial, type).emit(mutablePreferencesOf(*pairs)) }
      return emitted
   }

   @Test
   fun readsTheDevicesEncryptionKeyNameAndLastBatteryWarningBySerial() {
      val key = ByteArray(16) { it.toByte() }
      // The preference name joins the package name, a fixed infix and the serial, so each device
      // has its own key entry.
      val keyName = MasterApp.appContext.packageName + ".encryptionKey." + serial
      assertArrayEquals(key, collect(0, stringPreferencesKey(keyName) to Base64.encodeToString(key, Base64.DEFAULT)) as ByteArray)
      assertEquals("Cellar", collect(1, stringPreferencesKey("deviceNameBySerial$serial") to "Cellar"))
      assertEquals(10, collect(2, intPreferencesKey("lastShownBatteryWarning$serial") to 10))
   }

   @Test
   fun aDeviceWithoutStoredValuesHasNoKeyAndNoBatteryWarningYet() {
      assertEquals(null, collect(0))
      // A value stored under another serial is not read: with nothing stored for this serial, type
      // 2 yields -1.
      assertEquals(-1, collect(2, intPreferencesKey("lastShownBatteryWarning87654321") to 10))
   }
}
