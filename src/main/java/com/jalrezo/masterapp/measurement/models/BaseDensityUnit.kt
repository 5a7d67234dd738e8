/*
 * Intermediate base for densitymeter-derived units. Every subclass reports
 * MeasureType.densitymeter with supportsHigherResolution set to true. Both constructors forward
 * unchanged to BaseMeasureUnit, so the device and manual creation paths remain available to each
 * subclass.
 */
package com.jalrezo.masterapp.measurement.models

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

abstract class BaseDensityUnit : BaseMeasureUnit {
    override val supportsHigherResolution = true
    override val measureType = MeasureType.densitymeter

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

}
