package com.jalrezo.masterapp.enums

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import kotlin.math.abs

/**
 * LED brightness levels. EasyDens devices take a percentage (0..99), the others a level (0..3).
 */
enum class LedIntensityEnum(
    private val easyDensValue: Int,
    private val levelValue: Int,
    private val titleResId: Int,
) : LayoutFormSelectionItem {
    off(0, 0, R.string.led_intensity_off),
    low(33, 1, R.string.led_intensity_low),
    medium(66, 2, R.string.led_intensity_medium),
    high(99, 3, R.string.led_intensity_high);

    /** The raw value the device of [type] stores for this level. */
    fun intensity(type: BluetoothDeviceType): Int = when (type) {
        BluetoothDeviceType.ED1, BluetoothDeviceType.ED2 -> easyDensValue
        else -> levelValue
    }

    override val id: String
        get() = name
    override val title: String
        get() = MasterApp.context.getString(titleResId)
    override val description: String
        get() = ""
    override var selected: Boolean = false

    companion object {
        val validIntensities: List<LedIntensityEnum> = entries

        /** The level whose raw value for [type] is closest to [value] (an unknown -1 gives off). */
        @JvmStatic
        fun getByValue(value: Int, type: BluetoothDeviceType): LedIntensityEnum =
            entries.minBy { abs(it.intensity(type) - value) }
    }
}
