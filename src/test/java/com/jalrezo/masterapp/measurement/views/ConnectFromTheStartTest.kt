package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ble.BluetoothRepository
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.DeviceBlacklistedFragment
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.bluetooth.Instruments
import com.google.firebase.firestore.FirebaseFirestore
import instrumentstub.FakeEasyDens2
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Job 1 from the start: the measure tab's connect screen scans; with none in range the "could not find device" popup
 * shows (the dialog listing what was found, and connecting: FoundDevicesDialogTest); a meter whose serial number the
 * maker has called in raises the blacklisted-device dialog (MainActivityObserver index 14); a meter in bootloader mode
 * whose firmware look-up fails raises the bootloader alert (index 13).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConnectFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val repository get() = (MasterApp.context as MasterApp).appContainer.favoritesRepository.get() as BluetoothRepository

    /** Lets the repository's background work and the main looper (with its clock) run for [millis]. */
    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Launched from the launcher intent: the connect screen shows and its Connect button is tapped; the scan runs out. */
    private fun connectTapped(): MainActivity {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        run(0)
        val screen = activity.currentShownFragment as ConnectFragment
        val button = composeRoot(screen.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Connect" && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        run(5_600)
        return activity
    }

    @Test
    fun withNothingInRangeTheCouldNotFindDevicePopupShows() {
        Instruments.bluetoothOn()
        val activity = connectTapped()

        assertEquals(false to true, repository.scanInProgressView.value)
        assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)
        val popups = activity.toastsByView[activity.globalPopupsKey].orEmpty()
        assertTrue(popups.any { it.label == activity.getString(R.string.could_not_find_device) && it.attached })
    }

    /** The connect screen's scan ends listing the meter (the found-devices dialog); it is picked and connected. */
    private fun connectTappedAndMeterPicked(): MainActivity {
        val activity = connectTapped()
        val found = activity.currentShownFragment as FoundBluetoothDevicesFragment
        found.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        found.binding.fragmentFoundBluetoothDevicesConnect.performClick()
        run(3_000)
        return activity
    }

    @Test
    fun aPickedMeterConnectsAndTheMeasureGraphMovesOnToItsMeasuringScreen() {
        Instruments.bluetoothOn()
        FakeEasyDens2(serialNumber = "87654321").advertise()
        val activity = connectTappedAndMeterPicked()

        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
        assertEquals("87654321", repository.connectedDevices.single().info.serialNumber)
    }

    /** The texts the latest dialog's Compose content shows. */
    private fun latestDialogTexts(): List<String> =
        composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    @Test
    fun aMeterWhoseSerialNumberIsBlockedRaisesTheBlacklistedDialog() {
        FirebaseFirestore.getInstance().collection("device-info").document("device-call-in")
            .set(mapOf("blockedSerialNumbers" to listOf("12345678"), "warnedSerialNumbers" to emptyList<String>()))
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        val activity = connectTappedAndMeterPicked()

        assertEquals(R.id.deviceBlacklistedDialog, activity.navController.currentDestination!!.id)
        assertTrue(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is DeviceBlacklistedFragment })
        assertTrue(latestDialogTexts().contains(activity.getString(R.string.device_blacklisted_blocked, "12345678")))
    }

    @Test
    fun aMeterInBootloaderModeWhoseFirmwareLookUpFailsRaisesTheBootloaderAlert() {
        // A release document the app can't read (its version is no text) makes the look-up fail.
        FirebaseFirestore.getInstance().collection("easydens2-firmware-versions").document("broken")
            .set(mapOf("software_version" to 3))
        Instruments.bluetoothOn()
        FakeEasyDens2(serialNumber = "EasyUpdate").advertise()
        val activity = connectTappedAndMeterPicked()

        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(alert.isShowing)
        val name = activity.getString(R.string.device_type_easydens)
        assertEquals(activity.getString(R.string.ble_device_in_bl_mode_alert_msg, name), alert.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}
