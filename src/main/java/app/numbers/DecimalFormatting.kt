package app.numbers

import com.jalrezo.masterapp.extensions.stringify

/** A whole-number display of a value (energy in kcal). */
fun Double.formatDecimal(): String = stringify(digits = 0)
