package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import kotlin.math.abs

/**
 * Collects the raw values (density or refractive index) and temperatures a device sends during one
 * measurement or zero adjustment.
 */
class ResultsHandler(val type: BluetoothDeviceType, val bleDevice: BLEDevice) {
    private val raw = mutableListOf<Double>()
    private val temperatures = mutableListOf<Double>()

    fun addRawValue(value: Double) {
        raw.add(value)
    }

    fun addTempValue(value: Double) {
        temperatures.add(value)
    }

    fun clearRawValues() = raw.clear()

    fun clearTemperatureValues() = temperatures.clear()

    fun clear() {
        clearRawValues()
        clearTemperatureValues()
    }

    fun sizeOfRawValues(): Int = raw.size

    fun sizeOfTempValues(): Int = temperatures.size

    /** Copies, so a caller may drop values from them. */
    fun rawValues(): MutableList<Double> = raw.toMutableList()

    fun tempValues(): MutableList<Double> = temperatures.toMutableList()

    fun lastRawValue(): Double? = raw.lastOrNull()

    fun lasTemperatureValue(): Double? = temperatures.lastOrNull()

    /**
     * The temperature is settled when the last two readings differ by at most
     * [MAX_TEMPERATURE_DELTA] °C; fewer than two readings are not settled.
     */
    fun hasValidTemps(): Boolean {
        if (temperatures.size < 2) return false
        return abs(temperatures[temperatures.size - 1] - temperatures[temperatures.size - 2]) <= MAX_TEMPERATURE_DELTA
    }

    companion object {
        const val MAX_TEMPERATURE_DELTA = 0.5
    }
}
