package numberparse

import java.text.NumberFormat
import validation.isValidEmail
import java.text.ParsePosition
import java.util.Locale

/**
 * Reads a number typed into a field: in the locale's format, or with a point as the decimal
 * separator. Text that isn't a whole number (trailing characters, empty) gives null.
 */
object NumberParser {
    fun parseNumber(text: String?): Number? {
        val trimmed = text?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        trimmed.toDoubleOrNull()?.let { return it }
        val position = ParsePosition(0)
        val number = NumberFormat.getInstance(Locale.getDefault()).parse(trimmed, position)
        return if (number != null && position.index == trimmed.length) number else null
    }

    fun parseDouble(text: String?): Double? = parseNumber(text)?.toDouble()

    fun isValidNumber(text: Any?): Boolean = parseNumber(text as? String) != null

    /** Whether the typed text is an e-mail address (the e-mail screen's continue button, the change-e-mail alert). */
    @JvmStatic
    fun isValid(text: String): Boolean = text.isValidEmail()
}
