package app.formatting

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify
import java.util.Locale

/** A calculated value for display: the placeholder when the calculation failed or gave no number. */
fun Result<Double>.formatResult(locale: Locale): String =
    getOrNull()?.takeUnless { it.isNaN() || it.isInfinite() }?.stringify(locale = locale)
        ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
