/*
 * Holds one computed value and its unit for display, with an optional description and feedback;
 * the second constructor leaves out the description.
 */
package app.tools.measure

data class ToolResult(
    val valueToShow: String,
    val valueUnit: String,
    val descriptionForValue: String?,
    val measureResultFeedback: MeasureResultFeedback?,
    val useLargeUnit: Boolean = true
) {
    constructor(valueToShow: String, valueUnit: String, measureResultFeedback: MeasureResultFeedback) : this(valueToShow, valueUnit, null, measureResultFeedback)
}
