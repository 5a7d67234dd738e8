package app.ui.measure

import com.jalrezo.masterapp.extensions.stringify

/**
 * The bounds a value may take and the decimals it is shown with (null: as the number comes).
 */
data class ValueRange(
    val min: Number,
    val max: Number,
    val decimals: Int?
) {
    fun minLabel(): String = label(min)

    fun maxLabel(): String = label(max)

    /** Where [value] lies between [min] (0) and [max] (1), held to that span (a recipe card's bar). */
    fun fraction(value: Double): Float {
        val span = max.toDouble() - min.toDouble()
        if (span <= 0.0) return 0f
        return ((value - min.toDouble()) / span).coerceIn(0.0, 1.0).toFloat()
    }

    private fun label(bound: Number): String = decimals?.let { bound.stringify(it) } ?: bound.toString()
}
