/*
 * Shared base for the alcohol units. It fixes the 0–100 range with resolution 1 and tightens
 * validation, so that a reading whose stored raw and temperature produce NaN from the subclass
 * formula is rejected.
 */
package com.jalrezo.masterapp.measurement.models

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

 abstract class BaseAlcoholUnit :
    BaseDensityUnit {
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

    override val minValue = 0.0
    override val maxValue = 100.0
    override val resolution = 1

    /**
     * This can only lower the parent's verdict. For example, if super returns true for 40.0 but
     * the formula on the stored raw and temperature gives NaN, false is returned. The value
     * argument itself never reaches the formula, and 0.0 is passed as the factor.
     */
    override fun isValid(value: Double): Boolean {
        var valid = super.isValid(value)
        // only evaluated when both the raw reading and the temperature are present
        Let.check(raw, temperature) { rawValue, temp ->
            if (calculateWithRawAndTemp(rawValue, temp, 0.0).isNaN()) {
                valid = false
            }
        }
        return valid
    }
}
