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

    private fun label(bound: Number): String = decimals?.let { bound.stringify(it) } ?: bound.toString()
}
