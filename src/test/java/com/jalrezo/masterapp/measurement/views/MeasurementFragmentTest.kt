package com.jalrezo.masterapp.measurement.views

import instrumentstub.FakeEasyDens2
import android.os.Looper
import android.view.View
import com.jalrezo.masterapp.MainActivity

import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The measuring screen: connect the meter, measure, and the reading shows in the unit the user chose. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasurementFragmentTest {

    /**
     * Runs the main looper until [done]: the measuring line animates on worker threads in real time and posts to the
     * main looper, so both clocks run (up to 30 s).
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun aReadingOfTheConnectedMeterShowsInTheChosenUnit() {
        UnitEnum.setDefinedUnit(UnitEnum.plato.configName)
        FakeEasyDens2().apply { density = 1.03814f; temperature = 20.0f }.advertise()
        Instruments.bluetoothOn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = MeasurementFragment.newInstance(DeviceGroup.easydens)
        activity.addFragment(screen)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = screen.binding
        assertEquals(View.VISIBLE, binding.fragmentMeasurementInitialHomeView.root.visibility)

        binding.fragmentMeasurementInitialHomeView.connectButton.performClick()
        runUntil { screen.viewModel.deviceReady.get() }
        assertEquals(View.GONE, binding.fragmentMeasurementInitialHomeView.root.visibility)

        binding.fragmentMeasurementStartView.view.performClick()
        // The reading is shown once the line's animation has finished
        runUntil { screen.viewModel.measureResultsAvailable.get() && screen.viewModel.measurementResultValue.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER }
        shadowOf(Looper.getMainLooper()).idle()


        binding.executePendingBindings()
        val result = binding.fragmentMeasurementResultView
        assertEquals(View.VISIBLE, result.root.visibility)
        // 1.03814 g/cm³ at 20 °C is SG 20/20 1.0400, about 10.0 °Plato
        assertEquals("10.0", result.primaryUnitValue.text.toString())
        assertEquals("°P", result.primaryUnit.unitFirstLine)
    }
}
