/*
 * Drives each device settings screen from the settings tab against fake EasyDens and SmartRef
 * instruments. It checks what each sub-screen writes to the instrument or to preferences, and that
 * control returns to the settings screen. Instruments.run advances the paused looper and the
 * simulation between steps, with longer runs for connecting, the 30 s diagnosis, the adjustment
 * and the resets. Other tests cover side effects of the rename screen: the toolbar icons it adds,
 * the callbacks it leaves on the bluetooth device manager, and a second instrument disconnecting
 * while it is shown.
 */
package com.jalrezo.masterapp.settings.device_settings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.callbacks.HiltEasyDens2Fragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.StandByTimeEnum
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.views.ChangeStandByTimeFragment
import com.jalrezo.masterapp.settings.device_settings.device_diagnosis.views.DeviceDiagnosisEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.device_information.views.DeviceInformationFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The device settings from the start: settings tab, manage devices, its group section connects the instrument in range, its row opens its
 * settings screen (the graph's, by `ManageDevicesTo*Action`), whose rows open the sub-screens by the `ActionTo*`
 * directions; each sub-screen acts on the instrument and goes back.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceSettingsScreensTest {
    /** Settings tab → manage devices → [group]'s section connects the instrument in range → its row [name]: its settings screen. */
    private fun settingsOfTheInstrumentInRange(group: DeviceGroup, name: String, settle: Long): Pair<MainActivity, Any> {
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.manageDevices(activity)
        SettingsTabWalk.connect(activity, group, settle)
        // More than one clickable node can read the same text here, and the device row is taken to
        // be the last of them.
        SettingsTabWalk.tap(activity, name, last = true)
        Instruments.run()
        // Returned as Any, so each test casts it to the settings fragment type its instrument
        // gets.
        return activity to activity.currentShownFragment!!
    }

    /**
     * Collects the text of every TextView in a view tree, depth first. It is used for the icons
     * container and the information screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMetersRowsRenameItSetItsStandByTimeDiagnoseZeroAdjustAndResetIt() {
        Instruments.bluetoothOn()
        val meter = FakeEasyDens2().apply {
            // The meter reads 0.002 below water at 20.0 degrees. The diagnosis flags this, and the
            // zero adjustment later writes it as an offset of 0.002.
            density = (CalculatorWrapper.densityOfWater(20.0) - 0.002).toFloat()
            advertise()
        }
        val (activity, shown) = settingsOfTheInstrumentInRange(DeviceGroup.easydens, "EasyDens", 6_000)
        val settings = shown as EasyDens2SettingsFragment
        assertTrue(settings is HiltEasyDens2Fragment<*, *>)
        // The device address from the screen's navigation arguments is the key under which the new
        // name is stored.
        val address = settings.args().deviceAddress
        assertEquals(R.id.easydens2SettingsFragment, SettingsTabWalk.destination(activity))

        settings.binding.changeNameButton.root.performClick()
        Instruments.run()
        (activity.currentShownFragment as ChangeNameFragment).binding.customViewCustomFormElementButtonFirstTv.setText("Cellar")
        // Save is an options-menu item, so it is tapped through the activity's own menu callbacks.
        SettingsTabWalk.tapOptionsItem(activity, R.id.save)
        Instruments.run()
        assertEquals("Cellar", SharedPreferencesUtil.getDeviceName(address))
        assertSame(settings, activity.currentShownFragment)
        // The rename screen's Save goes with it: one on each visit, none on the screens after it.
        val icons = activity.findViewById<ViewGroup>(R.id.icons)
        // The activity's icons container has no children while the settings screen is shown.
        assertEquals(0, icons.childCount)
        settings.binding.changeNameButton.root.performClick()
        Instruments.run()
        assertEquals(listOf(activity.getString(R.string.general_save)), texts(icons))
        activity.navigateBack()
        Instruments.run()
        assertEquals(0, icons.childCount)

        settings.binding.changeStandbyTimeButton.root.performClick()
        Instruments.run()
        (activity.currentShownFragment as ChangeStandByTimeFragment).binding.formSelection.recyclerView
            .findViewHolderForAdapterPosition(StandByTimeEnum.fifteenMinutes.ordinal)!!.itemView.performClick()
        Instruments.run()
        // fifteenMinutes is picked by its ordinal as the adapter position and reaches the meter as
        // 900 (15 × 60).
        assertEquals(900, meter.standByTime)
        assertSame(settings, activity.currentShownFragment)

        // The diagnosis measures water for 30 s: the meter reads 0.002 too light.
        settings.binding.deviceDiagnosisButton.root.performClick()
        Instruments.run()
        val diagnosis = activity.currentShownFragment as DeviceDiagnosisEasyDensFragment
        diagnosis.binding.startDiagnosisButton.performClick()
        // 31 s lets the 30 s water measurement finish before the result is read.
        Instruments.run(31_000)
        assertTrue(diagnosis.viewModel.measurementValuesAreOff.get())
        diagnosis.binding.finishButton.performClick()
        Instruments.run()
        assertSame(settings, activity.currentShownFragment)

        settings.binding.adjustmentButton.root.performClick()
        Instruments.run()
        (activity.currentShownFragment as ZeroAdjustmentEasyDensFragment).binding.startAdjustmentButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The adjustment is confirmed in the dialog and then given 8 s before the offset is read.
        Instruments.run(8_000)
        // The offset written equals the 0.002 the meter reads too light, within 1e-5.
        assertEquals(0.002, meter.offset.toDouble(), 1e-5)
        assertSame(settings, activity.currentShownFragment)

        // The reset, confirmed, sends the meter its factory reset.
        settings.binding.resetButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Instruments.run(1_000)
        assertEquals(0x0A, meter.commands.last()[0].toInt())

        // Back on manage devices, the bar reads its title.
        activity.navigateBack()
        Instruments.run()
        // Both the title and the empty icons container are checked on the manage-devices screen
        // after going back.
        assertEquals(activity.getString(R.string.manage_my_devices), activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(0, icons.childCount)
    }

    @Test
    fun theMetersRenameScreenStaysWhenTheRefractometerDisconnects() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        FakeSmartRef().advertise()
        val (activity, shown) = settingsOfTheInstrumentInRange(DeviceGroup.easydens, "EasyDens", 6_000)
        // The activity's device manager is used directly to scan for the refractometer and later
        // to disconnect it.
        val manager = activity.bluetoothDeviceManager!!
        Instruments.run(5_000)
        // Scans for the smartref group while the meter stays connected. The 10 s run lets the
        // refractometer join connectedDevices before the disconnect below.
        manager.multiScan(false, DeviceGroup.smartref)
        Instruments.run(10_000)
        (shown as EasyDens2SettingsFragment).binding.changeNameButton.root.performClick()
        Instruments.run()
        val rename = activity.currentShownFragment as ChangeNameFragment

        // single throws unless exactly one connected device has type SMARTREF1.
        manager.disconnect(manager.connectedDevices.single { it.type == BluetoothDeviceType.SMARTREF1 })
        Instruments.run()
        // The rename screen is still the one shown after the other instrument disconnects.
        assertSame(rename, activity.currentShownFragment)
    }

    @Test
    fun theRenameScreenLeavesNoCallbackOnTheManagerOnceClosed() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        val (activity, shown) = settingsOfTheInstrumentInRange(DeviceGroup.easydens, "EasyDens", 6_000)
        val callbacks = activity.bluetoothDeviceManager!!.callbacks
        // The callback count is taken before rename opens; after going back it must be the same,
        // so rename removes whatever it added.
        val before = callbacks.size
        (shown as EasyDens2SettingsFragment).binding.changeNameButton.root.performClick()
        Instruments.run()
        assertTrue(activity.currentShownFragment is ChangeNameFragment)

        activity.navigateBack()
        Instruments.run()
        assertEquals(before, callbacks.size)
    }

    @Test
    fun theRefractometersRowsShowItsSerialNumbersAndResetItsAdjustment() {
        Instruments.bluetoothOn()
        // An offset and gain other than 0.0 and 1.0 give the reset something to restore.
        val refractometer = FakeSmartRef().apply { offset = 0.003f; gain = 0.998f; advertise() }
        // The refractometer gets a 10 s settle, longer than the meter's 6 s.
        val (activity, shown) = settingsOfTheInstrumentInRange(DeviceGroup.smartref, "SmartRef", 10_000)
        val settings = shown as EasyDeviceSettingsFragment
        settings.binding.deviceInformationButton.root.performClick()
        Instruments.run()

        val information = activity.currentShownFragment as DeviceInformationFragment
        assertEquals(R.id.deviceInformationFragment, SettingsTabWalk.destination(activity))
        val texts = texts(information.binding.root)
        // texts.toString() is the failure message, so a failure lists everything the information
        // screen showed.
        assertTrue(texts.toString(), "SR000042" in texts && "BRD00007" in texts)

        // Back on its settings, the confirmed reset writes the factory adjustment to the refractometer.
        activity.navigateBack()
        Instruments.run()
        settings.binding.resetButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Instruments.run(10_000)
        // After the confirmed reset and a 10 s run, the fake's offset is back to 0.0 and its gain
        // to 1.0.
        assertEquals(0.0f, refractometer.offset)
        assertEquals(1.0f, refractometer.gain)
    }
}
