package style

/**
 * The style of a tool's result row (UnitResultBinding's `item`, written from it): the row's body moves by [offsetY], and
 * a [large] row takes the large font and sizes.
 */
class TextStyle(@JvmField val offsetY: Float = 0f, @JvmField val large: Boolean = false)
