package com.jalrezo.masterapp.enums

/** Pressure units; values are stored in bar. */
enum class PressureUnit(val barPerUnit: Double, override val stringResId: Int) : app.brewing.ApiConfig {
    bar(1.0, com.jalrezo.masterapp.R.string.pressure_unit_bar),
    psi(0.0689475729, com.jalrezo.masterapp.R.string.pressure_unit_psi);

    override fun apiName(): String = name

    override fun getKeyName(): String = name

    companion object {
        /** Converts [value], given in [unit], to bar. */
        @JvmStatic
        fun convert(value: Double, unit: PressureUnit): Double = value * unit.barPerUnit
    }
}
