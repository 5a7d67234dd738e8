package com.jalrezo.masterapp.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/** The value rounded half up to [decimals] places. */
fun Double.round(decimals: Int): Double = BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
