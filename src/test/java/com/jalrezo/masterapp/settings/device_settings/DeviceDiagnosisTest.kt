/*
 * Runs the EasyDens diagnosis view model against a fake meter whose density reads 0.002 above
 * water at 20.0 degrees, with no screen involved. The check is expected to end finished, flagged
 * as off, and not successful.
 */
package com.jalrezo.masterapp.settings.device_settings

import instrumentstub.FakeEasyDens2

import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The device diagnosis, run as its screen runs it: measure water for 30 s, then compare the readings with water's density. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceDiagnosisTest {
    @Test
    fun aMeterReadingWaterTooDenseIsReportedAsOff() {
        val meter = FakeEasyDens2().apply {
            density = (CalculatorWrapper.densityOfWater(20.0) + 0.002).toFloat()
        }
        meter.advertise()
        val device = Instruments.connect(Instruments.manager())
        // setup links the view model to the connected device before any check runs.
        val diagnosis = DeviceDiagnosisEasyDensViewModel().apply { setup(device) }

        // The measurement is started and both check flags are set before checkTimeout, which
        // begins the timed check.
        device.startMeasurement()
        diagnosis.startedCheck.set(true)
        diagnosis.checkingDevice.set(true)
        diagnosis.checkTimeout()
        // 31 s covers the 30 s measuring window plus one more second for the check to conclude.
        Instruments.run(31_000)

        assertFalse(diagnosis.checkingDevice.get())
        assertTrue(diagnosis.measurementValuesAreOff.get())
        assertFalse(diagnosis.checkWasSuccessful.get())
    }
}
