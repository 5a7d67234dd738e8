package com.jalrezo.masterapp.settings.device_settings

import instrumentstub.FakeSmartRef
import instrumentstub.FakeEasyDens2
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R


import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.StandByTimeEnum
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.views.ChangeStandByTimeFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.settings.device_settings.device_information.views.DeviceInformationFragment
import com.jalrezo.masterapp.settings.device_settings.views.EasyDeviceSettingsFragment
import android.widget.TextView
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The device settings screens, shown in the app's activity for an instrument it connected. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceSettingsScreensTest {
    private fun activityConnectedTo(meter: FakeEasyDens2): MainActivity {
        Instruments.bluetoothOn()
        meter.advertise()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Instruments.connect(activity.bluetoothDeviceManager!!)
        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSmartRefSettingsOpenTheNumbersReadFromTheInstrument() {
        val refractometer = FakeSmartRef()
        Instruments.bluetoothOn()
        refractometer.advertise()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val device = Instruments.connect(activity.bluetoothDeviceManager!!, 10_000)
        val settings = EasyDeviceSettingsFragment().apply { bleDevice = device }
        activity.addFragment(settings)
        Instruments.run()

        settings.binding.deviceInformationButton.root.performClick()
        Instruments.run()

        val information = activity.currentShownFragment as DeviceInformationFragment
        val shown = texts(information.binding.root)
        assertTrue(shown.toString(), "SR000042" in shown && "BRD00007" in shown)
    }

    @Test
    fun theSmartRefSettingsResetTheRefractometerToItsFactoryAdjustment() {
        val refractometer = FakeSmartRef().apply { offset = 0.003f; gain = 0.998f }
        Instruments.bluetoothOn()
        refractometer.advertise()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = EasyDeviceSettingsFragment().apply { bleDevice = Instruments.connect(activity.bluetoothDeviceManager!!, 10_000) }
        activity.addFragment(settings)
        Instruments.run()

        settings.binding.resetButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Instruments.run(10_000)

        assertEquals(0.0f, refractometer.offset)
        assertEquals(1.0f, refractometer.gain)
    }

    @Test
    fun theZeroAdjustmentScreenAdjustsTheMeterInWaterAndGoesBack() {
        val meter = FakeEasyDens2().apply {
            readingsPerStart = 11
            density = (CalculatorWrapper.densityOfWater(20.0) - 0.002).toFloat()
        }
        val activity = activityConnectedTo(meter)
        val settings = Fragment()
        activity.addFragment(settings)
        val screen = ZeroAdjustmentEasyDensFragment().apply { bleDevice = activity.bluetoothDeviceManager!!.connectedDevices.single() }
        activity.addFragment(screen)
        Instruments.run()

        screen.binding.startAdjustmentButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Instruments.run(5000)

        assertEquals(0.002, meter.offset.toDouble(), 1e-5)
        assertSame(settings, activity.currentShownFragment)
    }

    @Test
    fun theNameTypedOnItsScreenIsSavedForTheMeter() {
        val activity = activityConnectedTo(FakeEasyDens2())
        val device = activity.bluetoothDeviceManager!!.connectedDevices.single()
        val settings = Fragment()
        activity.addFragment(settings)
        val screen = ChangeNameFragment().apply { bleDevice = device }
        activity.addFragment(screen)
        Instruments.run()

        screen.binding.customViewCustomFormElementButtonFirstTv.setText("Cellar")
        activity.findViewById<ViewGroup>(R.id.icons).let { it.getChildAt(it.childCount - 1) }.performClick()
        Instruments.run()

        assertEquals("Cellar", device.deviceInformation.name)
        assertEquals("Cellar", SharedPreferencesUtil.getDeviceName(device.bluetoothDevice.address))
        assertSame(settings, activity.currentShownFragment)
    }

    @Test
    fun theStandByTimeChosenOnItsScreenReachesTheMeter() {
        val meter = FakeEasyDens2()
        val activity = activityConnectedTo(meter)
        val settings = Fragment()
        activity.addFragment(settings)
        val screen = ChangeStandByTimeFragment().apply { bleDevice = activity.bluetoothDeviceManager!!.connectedDevices.single() }
        activity.addFragment(screen)
        Instruments.run()

        val list = screen.binding.formSelection.recyclerView
        list.findViewHolderForAdapterPosition(StandByTimeEnum.fifteenMinutes.ordinal)!!.itemView.performClick()
        Instruments.run()

        assertEquals(900, meter.standByTime)
        assertSame(settings, activity.currentShownFragment)
    }
}
