package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.ble.BluetoothRepository
import cloudstub.CloudStubServer
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceType
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The measure tab's connect screen from the start: its button scans for the instruments in range. */
@RunWith(RobolectricTestRunner::class)
class ConnectFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: CloudStubServer

        @BeforeClass
        @JvmStatic
        fun startCloud() {
            server = CloudStubServer().start()
            System.setProperty("masterapp.cloud.baseUrl", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopCloud() {
            server.stop()
            System.clearProperty("masterapp.cloud.baseUrl")
        }
    }

    /** Lets the repository's background work and the main looper run for [millis]. */
    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Launched from the launcher intent: the connect screen shows; its button is tapped and the scan runs out. */
    private fun connectTapped(): Pair<MainActivity, BluetoothRepository> {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        run(0)
        assertTrue(activity.currentShownFragment is ConnectFragment)
        compose.onNode(hasText("Connect") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        run(5_400)
        val repository = (MasterApp.context as MasterApp).appContainer.favoritesRepository.get() as BluetoothRepository
        return activity to repository
    }

    @Test
    fun withBothInstrumentsInRangeTheScanFindsBothAndAsksForTheList() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        FakeSmartRef().advertise()
        val (_, repository) = connectTapped()

        assertEquals(setOf(DeviceType.ED2, DeviceType.SMARTREF1), repository.foundDevicesView.value!!.map { it.type }.toSet())
        // Found, and the found-devices dialog to open (MainActivityObserver index 7).
        assertEquals(true to true, repository.scanInProgressView.value)
        assertTrue(repository.connectedDevices.isEmpty())
    }

    @Test
    fun withNothingInRangeTheScanReportsNoDevice() {
        Instruments.bluetoothOn()
        val (_, repository) = connectTapped()

        assertTrue(repository.foundDevicesView.value!!.isEmpty())
        // Nothing found: MainActivityObserver index 7 shows "could not find device".
        assertEquals(false to true, repository.scanInProgressView.value)
    }
}
