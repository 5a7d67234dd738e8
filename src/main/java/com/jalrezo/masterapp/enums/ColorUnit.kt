package com.jalrezo.masterapp.enums

import app.settings.ColorUnitConverter

/** Beer colour scales. Stored by name. */
enum class ColorUnit(override val stringResId: Int) : app.brewing.ApiConfig {
    srm(com.jalrezo.masterapp.R.string.color_unit_srm),
    ebc(com.jalrezo.masterapp.R.string.color_unit_ebc),
    lovibond(com.jalrezo.masterapp.R.string.color_unit_lovibond);

    override fun apiName(): String = name

    override fun getKeyName(): String = name

    companion object {
        /** The value is taken as given in [unit]. */
        @JvmStatic
        fun toSrm(value: Float, unit: ColorUnit): Float = ColorUnitConverter.toSrm(value, unit)
    }
}
