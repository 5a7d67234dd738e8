/*
 * Walks the manage-devices flow with a fake EasyDens 2, plus a SmartRef in one test, under a
 * paused main looper. SettingsTabWalk does the navigation, and Instruments.run lets the Bluetooth
 * work proceed. metersSettings is the shared path from the settings tab to the meter's
 * EasyDens2SettingsFragment. From there each test drives one screen: renaming through the toolbar
 * icon or the save menu item, choosing an LED level, or disconnecting and reconnecting. The first
 * test also switches to the measure tab and reads a Compose semantics tree and a RecyclerView,
 * which is what composeRoot, texts and runFor serve.
 */
package com.jalrezo.masterapp.settings.device_settings

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.settings.device_settings.change_led.views.ChangeLedFragment
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.SettingsTabWalk
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * Manage devices from the settings tab (the graph's Compose manage screen): the EasyDens section's connect button
 * connects the density meter in range, its row opens its settings, which rename it; the app keeps the name for the
 * meter's address (the instrument itself holds none), so the manage list and the measure tab's scan name it so.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ManageDevicesTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /** Lets the newer stack's background work and the main looper (with its clock) run for [millis]. */
    private fun runFor(millis: Long) {
        // The loop body runs at least once, so runFor(0) still idles the looper by 50 ms. Each
        // pass moves the looper clock 50 ms but sleeps only 20 ms of real time, so runFor(5_600)
        // makes at most about 280 passes and can advance the looper clock by up to roughly 14 s.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * A depth-first search for the first view that is a Compose root; it returns null when the
     * tree holds none.
     */
    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Collects the text of every TextView in the subtree, depth first in child order; any other
     * leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Settings tab → manage devices → the EasyDens section connects the meter → its row: its settings screen. */
    private fun metersSettings(activity: MainActivity): EasyDens2SettingsFragment {
        SettingsTabWalk.manageDevices(activity)
        // The sections are headed by the groups' titles; never connected before: no instrument row yet.
        assertEquals(listOf("EasyDens", "SmartRef"), SettingsTabWalk.texts(activity).filter { it.equals("EasyDens", true) || it.equals("SmartRef", true) })
        SettingsTabWalk.connect(activity, DeviceGroup.easydens, 6_000)
        // The instrument's row, below its section's header
        SettingsTabWalk.tap(activity, "EasyDens", last = true)
        Instruments.run()
        // The cast fails the test if the row tap did not open the meter's settings.
        return activity.currentShownFragment as EasyDens2SettingsFragment
    }

    @Test
    fun theSettingsRowConnectsTheMeterInRangeAndItsSettingsRenameIt() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        val activity = SettingsTabWalk.launch()
        val settings = metersSettings(activity)
        settings.binding.changeNameButton.root.performClick()
        Instruments.run()
        val rename = activity.currentShownFragment as ChangeNameFragment
        // The name is set straight into the field, and then the last child of the icons group is
        // clicked to confirm it.
        rename.binding.customViewCustomFormElementButtonFirstTv.setText("Cellar")
        activity.findViewById<ViewGroup>(R.id.icons).let { it.getChildAt(it.childCount - 1) }.performClick()
        Instruments.run()

        // Confirming returns to the same settings fragment instance; the new name is stored on the
        // connected device's information and shown in the settings view.
        assertEquals(settings, activity.currentShownFragment)
        assertEquals("Cellar", activity.bluetoothDeviceManager!!.connectedDevices.single().deviceInformation.name)
        assertTrue(texts(settings.requireView()).contains("Cellar"))
        activity.navigateBack()
        Instruments.run()
        // After going back, the manage list's row carries the new name too.
        assertTrue(SettingsTabWalk.texts(activity).contains("Cellar"))

        // The measure tab's connect screen scans; the list of what it found names the meter "Cellar".
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.measure
        // One pass of runFor is enough for the tab switch to show ConnectFragment.
        runFor(0)
        val connect = activity.currentShownFragment as ConnectFragment
        // The connect screen is Compose, so its button is found in the merged semantics tree as
        // the node whose text is Connect and that has a click action, and that action is invoked
        // directly.
        composeRoot(connect.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Connect" && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        runFor(5_600)
        val found = activity.currentShownFragment as FoundBluetoothDevicesFragment
        // The first TextView of each row holds the device's name, and the list must hold exactly
        // one row named Cellar, the name the app kept for the meter's address.
        assertEquals(listOf("Cellar"), (0 until found.adapter.itemCount).map {
            texts(found.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView).first()
        })
    }

    @Test
    fun aDisconnectedMeterLeavesTheListAndItsSectionsConnectButtonScansForItAgain() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        FakeSmartRef().advertise()
        val activity = SettingsTabWalk.launch()
        // The manager is kept so its connected list can be checked after the screens change.
        val manager = activity.bluetoothDeviceManager!!
        // The EasyDens section's scan connects the meter alone.
        metersSettings(activity).binding.disconnectButton.performClick()
        // The section's scan (10 s) ends.
        Instruments.run(5_000)
        activity.navigateBack()
        Instruments.run()
        assertTrue(activity.currentShownFragment is ManageDevicesComposeFragment)
        // With the meter disconnected, the manager holds no device and only the section header
        // still reads EasyDens.
        assertTrue(manager.connectedDevices.isEmpty())
        assertEquals(1, SettingsTabWalk.texts(activity).count { it == "EasyDens" })

        // tap picks the first button with the settings_connect text, which belongs to the EasyDens
        // section since that section comes first.
        SettingsTabWalk.tap(activity, activity.getString(R.string.settings_connect))
        Instruments.run(6_000)
        // Only the ED2 connects although the SmartRef is advertising too, because the scan belongs
        // to the EasyDens section; the list then shows EasyDens twice, as header and row.
        assertEquals(listOf(BluetoothDeviceType.ED2), manager.connectedDevices.map { it.type })
        assertEquals(2, SettingsTabWalk.texts(activity).count { it == "EasyDens" })

        // Add a device: the add-device screen.
        SettingsTabWalk.tap(activity, activity.getString(R.string.add_new_device))
        SettingsTabWalk.run(300)
        // The add-device screen is checked through the navigation destination id rather than
        // through a fragment cast.
        assertEquals(R.id.addNewDevicesFragment, SettingsTabWalk.destination(activity))
    }

    @Test
    fun theRenameScreensSaveMenuRenamesTheMeterAndGoesBack() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        val activity = SettingsTabWalk.launch()
        val settings = metersSettings(activity)
        settings.binding.changeNameButton.root.performClick()
        Instruments.run()
        val rename = activity.currentShownFragment as ChangeNameFragment
        rename.binding.customViewCustomFormElementButtonFirstTv.setText("Attic")
        // The save options item must have the same effect as the toolbar icon in the first test:
        // back on the settings and the name stored.
        SettingsTabWalk.tapOptionsItem(activity, R.id.save)
        Instruments.run()

        assertEquals(settings, activity.currentShownFragment)
        assertEquals("Attic", activity.bluetoothDeviceManager!!.connectedDevices.single().deviceInformation.name)
    }

    @Test
    fun theLedLevelPickedOnTheMetersLedScreenReachesTheMeter() {
        Instruments.bluetoothOn()
        val meter = FakeEasyDens2().apply { advertise() }
        val activity = SettingsTabWalk.launch()
        val settings = metersSettings(activity)
        settings.binding.changeLedButton.root.performClick()
        Instruments.run()
        val screen = activity.currentShownFragment as ChangeLedFragment
        // The row is looked up by low's ordinal, so the selection list is expected in
        // LedIntensityEnum order.
        screen.binding.formSelection.recyclerView.findViewHolderForAdapterPosition(LedIntensityEnum.low.ordinal)!!.itemView.performClick()
        Instruments.run()

        // The fake meter records the level it received, and low must arrive as 33; the pick also
        // closes the screen back to the settings.
        assertEquals(33, meter.ledIntensity)
        assertEquals(settings, activity.currentShownFragment)
    }
}
