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
import com.jalrezo.masterapp.MasterApp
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
import com.jalrezo.masterapp.settings.device_settings.views.ManageDevicesFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.settings.SettingsTabWalk
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * Manage devices from the settings tab: add the density meter in range, open its settings, rename it; the app keeps
 * the name for the meter's address (the instrument itself holds none), so the measure tab's scan lists it by that name.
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSettingsRowAddsTheMeterInRangeAndItsSettingsRenameIt() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.regionField.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val manage = activity.currentShownFragment as ManageDevicesFragment
        // Never connected before: the screen offers to add a device.
        assertEquals(View.GONE, manage.binding.easyDensConnected.root.visibility)
        manage.binding.addNewDevice.root.performClick()
        Instruments.run(6_000)

        assertEquals(View.VISIBLE, manage.binding.easyDensConnected.root.visibility)
        manage.binding.easyDensConnected.root.performClick()
        Instruments.run()

        val settings = activity.currentShownFragment as EasyDens2SettingsFragment
        settings.binding.changeNameButton.root.performClick()
        Instruments.run()
        val rename = activity.currentShownFragment as ChangeNameFragment
        rename.binding.customViewCustomFormElementButtonFirstTv.setText("Cellar")
        activity.findViewById<ViewGroup>(R.id.icons).let { it.getChildAt(it.childCount - 1) }.performClick()
        Instruments.run()

        assertEquals(settings, activity.currentShownFragment)
        assertEquals("Cellar", activity.bluetoothDeviceManager!!.connectedDevices.single().deviceInformation.name)
        assertTrue(texts(settings.requireView()).contains("Cellar"))

        // The measure tab's connect screen scans; the list of what it found names the meter "Cellar".
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.measure
        runFor(0)
        val connect = activity.currentShownFragment as ConnectFragment
        composeRoot(connect.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Connect" && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        runFor(5_600)
        val found = activity.currentShownFragment as FoundBluetoothDevicesFragment
        assertEquals(listOf("Cellar"), (0 until found.adapter.itemCount).map {
            texts(found.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView).first()
        })
    }

    @Test
    fun aDisconnectedMeterGetsItsOwnConnectRowWhichScansForTheMeterAlone() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        FakeSmartRef().advertise()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.regionField.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        var manage = activity.currentShownFragment as ManageDevicesFragment
        manage.binding.addNewDevice.root.performClick()
        Instruments.run(6_000)
        val manager = activity.bluetoothDeviceManager!!
        assertEquals(setOf(BluetoothDeviceType.ED2, BluetoothDeviceType.SMARTREF1), manager.connectedDevices.map { it.type }.toSet())

        // The meter's settings disconnect it; back on the manage screen.
        manage.binding.easyDensConnected.root.performClick()
        Instruments.run()
        (activity.currentShownFragment as EasyDens2SettingsFragment).binding.disconnectButton.performClick()
        Instruments.run(1_000)
        activity.navigateBack()
        shadowOf(Looper.getMainLooper()).idle()
        manage = activity.currentShownFragment as ManageDevicesFragment
        assertEquals(View.GONE, manage.binding.easyDensConnected.root.visibility)
        assertEquals(View.VISIBLE, manage.binding.connectEasyDens.root.visibility)
        assertEquals(View.VISIBLE, manage.binding.smartRefConnected.root.visibility)
        assertEquals(View.GONE, manage.binding.connectSmartRef.root.visibility)

        manage.binding.connectEasyDens.root.performClick()
        Instruments.run(6_000)

        assertEquals(listOf(BluetoothDeviceType.SMARTREF1, BluetoothDeviceType.ED2), manager.connectedDevices.map { it.type })
        assertEquals(View.VISIBLE, manage.binding.easyDensConnected.root.visibility)
        assertEquals(View.GONE, manage.binding.connectEasyDens.root.visibility)
        assertEquals(false, manage.viewModel.connectingToEasyDens.get())
    }

    @Test
    fun theRenameScreensSaveMenuRenamesTheMeterAndGoesBack() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.regionField.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as ManageDevicesFragment).binding.addNewDevice.root.performClick()
        Instruments.run(6_000)
        (activity.currentShownFragment as ManageDevicesFragment).binding.easyDensConnected.root.performClick()
        Instruments.run()
        val settings = activity.currentShownFragment as EasyDens2SettingsFragment
        settings.binding.changeNameButton.root.performClick()
        Instruments.run()
        val rename = activity.currentShownFragment as ChangeNameFragment
        rename.binding.customViewCustomFormElementButtonFirstTv.setText("Attic")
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
        SettingsTabWalk.settingsTab(activity).binding.regionField.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as ManageDevicesFragment).binding.addNewDevice.root.performClick()
        Instruments.run(6_000)
        (activity.currentShownFragment as ManageDevicesFragment).binding.easyDensConnected.root.performClick()
        Instruments.run()
        val settings = activity.currentShownFragment as EasyDens2SettingsFragment
        settings.binding.changeLedButton.root.performClick()
        Instruments.run()
        val screen = activity.currentShownFragment as ChangeLedFragment
        screen.binding.formSelection.recyclerView.findViewHolderForAdapterPosition(LedIntensityEnum.low.ordinal)!!.itemView.performClick()
        Instruments.run()

        assertEquals(33, meter.ledIntensity)
        assertEquals(settings, activity.currentShownFragment)
    }
}
