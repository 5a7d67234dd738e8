package util

import numberparse.NumberParser

/** The number typed in a form field, in the device's locale too, or null (written from AddRecipeViewModel). */
fun String.toNumberOrNull(): Number? = NumberParser.parseNumber(this)
