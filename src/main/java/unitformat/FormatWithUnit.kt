package unitformat

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify

/** The value with the decimals of [unit] (its resolution), in the default locale. */
fun Double.formatWithUnit(unit: UnitEnum): String = stringify(unit)
