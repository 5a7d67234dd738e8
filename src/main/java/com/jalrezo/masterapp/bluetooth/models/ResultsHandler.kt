package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import kotlin.math.abs

/**
 * Collects the raw values (density or refractive index) and temperatures one device sends during a
 * measurement. A device that needs immediate dispatch (every type but the SmartRef, whose service
 * reports a finished cycle itself) passes each new value on to the device's value callbacks.
 */
class ResultsHandler(val type: BluetoothDeviceType, private val bleDevice: BLEDevice) {

    private val rawValues = mutableListOf<Double>()
    private val tempValues = mutableListOf<Double>()

    fun addRawValue(value: Double) {
        rawValues.add(value)
        dispatch()
    }

    fun addTempValue(value: Double) {
        tempValues.add(value)
        dispatch()
    }

    private fun dispatch() {
        if (bleDevice.requiresImmediateValueDispatch) {
            bleDevice.receivedMeasurementValuesCallback(lastRawValue(), lasTemperatureValue())
        }
    }

    fun lastRawValue(): Double? = rawValues.lastOrNull()

    fun lasTemperatureValue(): Double? = tempValues.lastOrNull()

    /** Copies: a caller may drop entries from them without touching what is collected here. */
    fun rawValues(): MutableList<Double> = rawValues.toMutableList()

    fun tempValues(): MutableList<Double> = tempValues.toMutableList()

    fun sizeOfRawValues(): Int = rawValues.size

    fun sizeOfTempValues(): Int = tempValues.size

    /**
     * True once the last two temperatures differ by no more than [MAX_TEMPERATURE_DELTA], that is
     * once sample and device have settled to the same temperature.
     */
    fun hasValidTemps(): Boolean {
        if (tempValues.size < 2) return false
        return abs(tempValues[tempValues.size - 1] - tempValues[tempValues.size - 2]) <= MAX_TEMPERATURE_DELTA
    }

    fun clearRawValues() {
        rawValues.clear()
    }

    fun clearTemperatureValues() {
        tempValues.clear()
    }

    fun clear() {
        clearRawValues()
        clearTemperatureValues()
    }

    companion object {
        /** Largest change in °C between two readings that still counts as a settled temperature. */
        const val MAX_TEMPERATURE_DELTA = 0.5
    }
}
