package com.jalrezo.masterapp.enums

import app.settings.ColorUnitConverter

/** Beer colour scales. Stored by name. */
enum class ColorUnit {
    srm,
    ebc,
    lovibond;

    companion object {
        /** The value is taken as given in [unit]. */
        @JvmStatic
        fun toSrm(value: Float, unit: ColorUnit): Float = ColorUnitConverter.toSrm(value, unit)
    }
}
