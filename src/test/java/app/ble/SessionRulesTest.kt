/*
 * Drives the session coroutines by hand against a BleSession and a MeasurementSettingsRepository
 * backed by a fresh preferences file. The first test follows one instrument record through
 * ConnectDeviceCoroutine, then SyncCacheCoroutine, then a second connect, and shows that a closed
 * connection adds no record. The second test sets up a SMARTREF1 through a BluetoothRepository
 * over an in-memory database. It reads the usedSmartRef flag before and after
 * DeviceTypeDispatchCoroutine.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCallback
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.device.DeviceConnection
import app.repository.RoomDaoWrapper
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

/** The newer session layer's rules: the records of connected instruments and the used-kind flags of the settings store. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()
    /**
     * JUnit builds a new instance for each test, and the random file name gives each instance its
     * own store, so flags start unset.
     */
    private val settings = MeasurementSettingsRepository(app,
        PreferenceDataStoreFactory.create { File(app.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") })

    /**
     * The address string used here is also the key that the session's devices map is read with
     * below.
     */
    private fun connection(address: String, type: DeviceType) =
        DeviceConnection(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), type)

    @Test
    fun aNewInstrumentIsRecordedAndAKnownOneKeepsItsRecordWhileAClosedConnectionRecordsNothing() = runBlocking {
        val session = BleSession(settings, emptyMap())
        val meter = connection("00:11:22:33:44:55", DeviceType.ED2)
        val gatt = meter.device.connectGatt(app, false, object : BluetoothGattCallback() {})
        ConnectDeviceCoroutine(meter, session, gatt)(this)
        val record = session.devices.get("00:11:22:33:44:55")!!
        assertEquals(DeviceType.ED2, record.deviceType)
        // The record created on the first connect starts disabled.
        assertFalse(record.enabled)

        // SyncCacheCoroutine runs between the two connects; after the second connect the record
        // for that address reads enabled.
        SyncCacheCoroutine(meter, session)()
        ConnectDeviceCoroutine(meter, session, gatt)(this)
        assertTrue(session.devices.get("00:11:22:33:44:55")!!.enabled)
        // record is the object read after the first connect, so this check is on the record kept
        // from then.
        assertTrue(record.connectedTime >= record.createdTime)

        // Marking the connection closed before connecting means no entry is added for its address.
        val closed = connection("00:11:22:33:44:66", DeviceType.SMARTREF1).also { it.closed = true }
        ConnectDeviceCoroutine(closed, session, closed.device.connectGatt(app, false, object : BluetoothGattCallback() {}))(this)
        assertNull(session.devices.get("00:11:22:33:44:66"))
    }

    @Test
    fun settingUpAnInstrumentMarksItsKindUsedAndDispatchingItsTypeClearsIt() = runBlocking {
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long): Int = 0
        }
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val repository = BluetoothRepository(app, AnalyticsLogger, log, RoomDaoWrapper(db.deviceDao(), 0), settings)
        val refractometer = connection("00:11:22:33:44:77", DeviceType.SMARTREF1)
        val used = booleanPreferencesKey("usedSmartRef")

        SetupDeviceCoroutine(refractometer, repository)(this)
        // Setup stores true under the SMARTREF1's flag and leaves usedEasyDensGenTwo absent, so
        // that key reads null, not false.
        assertEquals(true, settings.store.data.first()[used])
        assertEquals(null, settings.store.data.first()[booleanPreferencesKey("usedEasyDensGenTwo")])

        // A new BleSession over the same settings is used; dispatching writes false to the flag
        // rather than removing it, so it reads false, not null.
        DeviceTypeDispatchCoroutine(refractometer, BleSession(settings, emptyMap()))()
        assertEquals(false, settings.store.data.first()[used])
    }
}
