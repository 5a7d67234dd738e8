/*
 * Runs a timed self-check of a BLE density meter. setup stores the device and flags whether its
 * type is ED1. checkTimeout waits, stops the measurement, clears checkingDevice and then judges
 * the collected values. The judgement compares the last five raw readings with the density of
 * water computed from the matching temperatures, each rounded to three places. Outcomes are
 * exposed as observable flags that a bound layout can show.
 */
package com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels

import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.extensions.launchAfter
import com.jalrezo.masterapp.extensions.round
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

class DeviceDiagnosisEasyDensViewModel : SortingViewModel() {

    var bleDevice: BLEDevice? = null

    var checkingDevice: ObservableBoolean = ObservableBoolean(false)
    var startedCheck: ObservableBoolean = ObservableBoolean(false)
    var checkWasSuccessful: ObservableBoolean = ObservableBoolean(false)
    var contactSupportNecessary: ObservableBoolean = ObservableBoolean(false)
    var measurementValuesAreOff: ObservableBoolean = ObservableBoolean(false)
    var isEasyDens1: ObservableBoolean = ObservableBoolean(false)

    fun setup(
        bleDevice: BLEDevice?
    ) {
        this.bleDevice = bleDevice
        this.isEasyDens1.set(
            bleDevice?.type == BluetoothDeviceType.ED1
        )
    }

    /**
     * The stop and the check run through launchAfter on viewModelScope, with 30000 as its
     * argument. Each call schedules its own run.
     */
    fun checkTimeout() {
        viewModelScope.launchAfter(30000) {
            bleDevice?.stopMeasurement()
            checkingDevice.set(false)
            checkMeasurements()
        }
    }

    // Compares the last five raw values against the density of water at the measured temperature.
    private fun checkMeasurements() {
        // If the device, its results handler or either list is missing, the method returns without
        // touching any result flag.
        val temperatures = bleDevice?.resultsHandler?.tempValues() ?: return
        val measurements = bleDevice?.resultsHandler?.rawValues() ?: return

        // At least eight samples of each kind are required, although only five are compared. For
        // example, seven temperatures fail here and ask for support even if every reading would
        // have matched.
        if (temperatures.size < 8 || measurements.size < 8) {
            checkWasSuccessful.set(false)
            contactSupportNecessary.set(true)
            return
        }

        val lastFiveTemperatures: List<Double> = temperatures.takeLast(5)
        val lastFiveMeasurements: List<Double> = measurements.takeLast(5)

        // Readings are paired by index, taken from the temperature list. The eight-sample check
        // guarantees both lists hold five values here.
        for (i in lastFiveTemperatures.indices) {
            val temperature: Double =
                lastFiveTemperatures[i].round(3)
            val measurement: Double =
                lastFiveMeasurements[i].round(3)
            val calculatedDensity: Double = CalculatorWrapper.densityOfWater(
                temperature
            ).round(3)

            // The two rounded values must be exactly equal. The first pair that differs marks the
            // values as off and ends the check.
            if (measurement != calculatedDensity) {
                Log.d("DEVICE DIAGNOSIS", "Failed, got $measurement at temp $temperature, but it should be $calculatedDensity.")
                measurementValuesAreOff.set(true)
                checkWasSuccessful.set(false)
                return
            }
        }

        // This is reached only when all five pairs matched. contactSupportNecessary and
        // measurementValuesAreOff are not reset, so flags set by an earlier run stay set.
        checkWasSuccessful.set(true)
    }

}
