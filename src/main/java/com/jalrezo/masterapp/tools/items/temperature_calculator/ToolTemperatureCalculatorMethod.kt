package com.jalrezo.masterapp.tools.items.temperature_calculator

import app.tools.ToolInputableConversionItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import toolkit.Project
import toolkit.ToolInputItem

/** The temperature converter's only tab. */
data object ToolTemperatureCalculatorMethod : Project {
    override val titleResId: Int = R.string.temperature
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolTemperatureCalculatorInputItem> = ToolTemperatureCalculatorInputItem.entries
}

/** Base unit: degrees Celsius. */
enum class ToolTemperatureCalculatorInputItem(override val titleResId: Int) : ToolInputItem {
    celsius(R.string.tool_unit_celsius),
    fahrenheit(R.string.tool_unit_fahrenheit),
    kelvin(R.string.tool_unit_kelvin);

    override val importableUnit: UnitEnum? get() = null

    fun toCelsius(v: Double): Double = when (this) {
        celsius -> v
        fahrenheit -> (v - 32) * 5 / 9
        kelvin -> v - 273.15
    }

    fun fromCelsius(c: Double): Double = when (this) {
        celsius -> c
        fahrenheit -> c * 9 / 5 + 32
        kelvin -> c + 273.15
    }

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? =
        convertToOthers(this, d, entries, { i, v -> i.toCelsius(v) }, { i, c -> i.fromCelsius(c) }, { 2 })
}
