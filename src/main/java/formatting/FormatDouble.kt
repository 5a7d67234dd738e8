package formatting

import com.jalrezo.masterapp.extensions.stringify
import java.util.Locale

/** A value with [resolution] decimals in the locale's format ("-0.00" is shown as "0.00"). */
fun formatDoubleToLocalString(value: Double, resolution: Int, locale: Locale): String =
    value.stringify(digits = resolution, locale = locale)
