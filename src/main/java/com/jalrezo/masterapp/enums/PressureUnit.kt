package com.jalrezo.masterapp.enums

/** Pressure units; values are stored in bar. */
enum class PressureUnit(val barPerUnit: Double) {
    bar(1.0),
    psi(0.0689475729);

    companion object {
        /** Converts [value], given in [unit], to bar. */
        @JvmStatic
        fun convert(value: Double, unit: PressureUnit): Double = value * unit.barPerUnit
    }
}
