package numberformat

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify
import java.util.Locale

/** A result with two decimals in the locale's format; no value (or NaN) shows the placeholder. */
fun formatNumber(value: Double?, locale: Locale): String =
    if (value == null || value.isNaN()) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else value.stringify(digits = 2, locale = locale)
