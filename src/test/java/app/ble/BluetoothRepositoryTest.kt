/*
 * Builds a BluetoothRepository over Robolectric's Bluetooth adapter, an in-memory device table and
 * a settings store of its own. FakeEasyDens2 and FakeSmartRef instruments advertise so that
 * startScan can find them. Each test starts a scan and advances with run, which alternates looper
 * idling with real sleeps so that background work and main-thread posts both progress. The checks
 * read the repository's LiveData views and connectedDevices. Firmware releases and the blocked
 * serial list come from Firestore documents written before the scan.
 */
package app.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.blockingFirst
import app.device.DeviceNotification
import app.error.CodedFailure
import app.repository.RoomDaoWrapper
import androidx.room.Room
import com.jalrezo.masterapp.data.db.AppDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.jalrezo.masterapp.BlacklistingState
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import firmware.FirmwareVersion
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.io.File
import java.util.UUID

/** The newer stack's repository over the instrument stand-ins: scan, found devices, connect, blacklist, firmware. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BluetoothRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()

    private fun repository(permitted: Boolean = true): BluetoothRepository {
        // With permitted false, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are not granted while the
        // adapter is still enabled, so only the permission differs in that test.
        if (permitted) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long): Int = 0
        }
        // A random file name gives each repository its own preferences file, so saved values such
        // as battery levels do not carry over between tests.
        val store = PreferenceDataStoreFactory.create { File(app.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") }
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        return BluetoothRepository(app, AnalyticsLogger, log, RoomDaoWrapper(db.deviceDao(), 0), MeasurementSettingsRepository(app, store))
    }

    /** Lets the repository's background work and the main looper run for [millis]. */
    private fun run(millis: Long) {
        // This is wall-clock time, not looper time: each turn idles and sleeps 50 ms until millis
        // have passed, then a last idle delivers posts made during the final sleep.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScanWithNothingInRangeEndsReportingNoDeviceFound() {
        val repository = repository()

        assertTrue(repository.startScan(false, null).isSuccess)
        // After 5,400 ms the scan pair reads false to true here, but true to true in the listing
        // test where devices were found, so only its first element follows what was found.
        run(5_400)

        assertEquals(false to true, repository.scanInProgressView.value)
        assertTrue(repository.connectedDevices.isEmpty())
    }

    @Test
    fun aListingScanFindsBothInstrumentsAndConnectsNoneThenAConnectingScanConnectsOnePerFamily() {
        FakeEasyDens2().advertise()
        FakeSmartRef().advertise()
        val repository = repository()

        // Passing false asks for a listing scan, so instruments are found but none is connected,
        // as the empty connectedDevices below shows.
        repository.startScan(false, null)
        run(5_400)

        assertEquals(setOf(DeviceType.ED2, DeviceType.SMARTREF1), repository.foundDevicesView.value!!.map { it.type }.toSet())
        assertEquals(true to true, repository.scanInProgressView.value)
        assertTrue(repository.connectedDevices.isEmpty())

        run(1_000)
        // With DeviceGroup.easydens only the ED2 is connected, although the SMARTREF1 was found
        // too.
        repository.startScan(true, DeviceGroup.easydens)
        run(500)

        assertEquals(listOf(DeviceType.ED2), repository.connectedDevicesView.value!!.map { it.type })
        // single() also checks that exactly one instrument is connected.
        assertEquals("12345678", repository.connectedDevices.single().info.serialNumber)
    }

    @Test
    fun aScanWithoutBluetoothPermissionFailsAndAsksForIt() {
        val repository = repository(permitted = false)

        // Without the permissions startScan returns a failed Result carrying a CodedFailure with
        // code 2. It lists both missing permissions and keeps the arguments (true, null) as
        // pendingScanRequest.
        val result = repository.startScan(true, null)
        run(100)

        assertEquals(2, (result.exceptionOrNull() as CodedFailure).code)
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), repository.missingBluetoothPermissions.value)
        assertEquals(true to null, repository.pendingScanRequest)
    }

    @Test
    fun aConnectedInstrumentOnOldFirmwareIsOfferedTheUpdateAndABlockedOneIsReported() {
        // The release document under ED2's firmware path offers 2.0.0, newer than the 1.9.0 the
        // instrument reports below. The device-info document lists serial 12345678, the one the
        // connected ED2 reports, as blocked.
        val releases = FirebaseFirestore.getInstance().collection(DeviceType.ED2.firmwarePath)
        releases.document("release-2-0").set(mapOf("software_version" to "2.0.0", "software_file_url" to "gs://firmware/easydens2-2.0.0.zip"))
        FirebaseFirestore.getInstance().collection("device-info").document("device-call-in")
            .set(mapOf("blockedSerialNumbers" to listOf("12345678"), "warnedSerialNumbers" to emptyList<String>()))
        FakeEasyDens2(softwareRevision = "1.9.0").advertise()
        val repository = repository()

        // The offer is withdrawn (reset to null) 500 ms after it is posted, so it is caught as it comes.
        val offers = mutableListOf<FirmwareVersion>()
        repository.firmwareUpdateView.observeForever { it?.let(offers::add) }
        repository.startScan(true, null)
        run(1_500)

        assertEquals(BlacklistingState.blocked, repository.blacklistStateView.value!!.state)
        // single() also checks that the offer was posted once for the one connected instrument.
        val update = offers.single()
        assertEquals("2.0.0", update.versionData.software_version)
        assertEquals(repository.connectedDevices.single().device.address, update.deviceAddress)
    }

    @Test
    fun theServiceWarnsOnceWhenTheBatteryFallsBelowTwentyPercent() {
        FakeEasyDens2().advertise()
        val repository = repository()
        repository.startScan(true, DeviceGroup.easydens)
        run(500)
        val address = repository.connectedDevices.single().device.address
        // The service is built directly for the connected address and fed readings by hand. The
        // value comes from the byte array argument, with a null gatt and status 0.
        val service = EasyDens2Service(address, repository, AnalyticsLogger, repository.logger, repository.preferences, repository.environment)
        val battery = android.bluetooth.BluetoothGattCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"), 0, 0)
        val notices = mutableListOf<DeviceNotification>()
        repository.notification.observeForever { it?.let(notices::add) }

        // A reading of 15 is below 20, so it posts the low-battery notice.
        service.onCharacteristicRead(null, battery, byteArrayOf(15), 0)
        // The warned level is saved in the background; the next reading compares with it.
        val saved = repository.environment.lastBatteryLevel(address)
        val end = System.currentTimeMillis() + 5_000
        // Polls the saved level, up to 5 s, until it reads 15, so that the next reading is
        // compared with 15.
        while (blockingFirst(saved) != 15 && System.currentTimeMillis() < end) run(100)
        // A reading of 14 is below 20 too, but with 15 already saved no second notice is posted,
        // while the record's battery still updates to 14.
        service.onCharacteristicRead(null, battery, byteArrayOf(14), 0)
        run(300)

        assertEquals(listOf(DeviceNotification(address, "Low battery: 15 % remaining.")), notices)
        assertEquals(14, repository.connectedDevices.single().info.battery)
    }
}
