package com.jalrezo.masterapp.measurement.models

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * This class is a subclass of `BaseMeasureUnit` and represents the common properties and functionality of all refractometer units.
 *
 * @property measureType the type of measurement, which in this case is always `refractometer`
 *
 * @constructor creates a new `BaseRefractometerUnit` object either from `raw` and `temperature` values or from a manual value and unit
 */
abstract class BaseRefractometerUnit : BaseMeasureUnit {

    /**
     * Shared by all refractometer units.
     */
    override val measureType: MeasureType = MeasureType.refractometer

    /**
     * Refractometer units never get the extra digit from the higher-resolution setting, whatever
     * the user chooses.
     */
    override val supportsHigherResolution: Boolean = false

    /**
     * Used for device readings. The manual constructor below leaves raw null and the device type
     * NONE.
     */
    constructor(
        raw: Double,
        temperature: Double,
        bluetoothDeviceType: BluetoothDeviceType
    ) : super(
        raw,
        temperature,
        bluetoothDeviceType
    )

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(
        manualValue,
        manualUnit,
        temperature
    )
}
