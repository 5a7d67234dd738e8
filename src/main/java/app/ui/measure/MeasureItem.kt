package app.ui.measure

/**
 * One result card of a measurement or a tool: a title, the value as text, its unit (null: shown
 * without one), the temperature it was taken at (null: none shown) and whether the value is shown
 * with the extra digit of the higher resolution.
 */
abstract class MeasureItem {
    abstract val title: String
    abstract val value: String
    open val unit: String? = null
    open val temperature: String? = null
    open val higherResolutionActive: Boolean = false
    /** Whether the unit is drawn large (ResultItem), not in the small line beside the value. */
    open val largeUnit: Boolean = false
}
