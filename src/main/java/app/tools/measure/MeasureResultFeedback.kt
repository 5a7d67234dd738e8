/*
 * Holds the feedback shown with a result: an emoji value, text and subtext.
 */
package app.tools.measure

data class MeasureResultFeedback(
    val emojiValue: Int,
    val resultText: String,
    val resultSubText: String
)
