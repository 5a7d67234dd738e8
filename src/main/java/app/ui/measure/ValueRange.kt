package app.ui.measure

/**
 * The bounds a value may take and the decimals it is shown with (null: as the number comes).
 */
data class ValueRange(
    val min: Number,
    val max: Number,
    val decimals: Int?
)
