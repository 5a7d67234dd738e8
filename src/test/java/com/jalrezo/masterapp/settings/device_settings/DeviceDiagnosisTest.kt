package com.jalrezo.masterapp.settings.device_settings

import com.jalrezo.masterapp.bluetooth.FakeEasyDens2
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The device check: after 30 s of measuring water, the last readings must match water's density. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceDiagnosisTest {
    private fun checkMeterReading(density: Double): DeviceDiagnosisEasyDensViewModel {
        val meter = FakeEasyDens2().apply { readingsPerStart = 10; this.density = density.toFloat() }
        meter.advertise()
        val device = Instruments.connect(Instruments.manager())
        val check = DeviceDiagnosisEasyDensViewModel().apply { setup(device) }
        device.startMeasurement()
        check.checkTimeout()
        Instruments.run(30_000)
        return check
    }

    @Test
    fun aMeterReadingWaterPassesTheCheck() {
        val check = checkMeterReading(CalculatorWrapper.densityOfWater(20.0))

        assertTrue(check.checkWasSuccessful.get())
        assertFalse(check.measurementValuesAreOff.get())
    }

    @Test
    fun aMeterReadingOffWaterFailsWithValuesOff() {
        val check = checkMeterReading(CalculatorWrapper.densityOfWater(20.0) + 0.01)

        assertFalse(check.checkWasSuccessful.get())
        assertTrue(check.measurementValuesAreOff.get())
    }
}
