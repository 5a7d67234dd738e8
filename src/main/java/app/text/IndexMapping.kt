package app.text

/** Maps an index of the original text to the transformed one (separators inserted). */
interface IndexMapping {
    fun nextIndexAdjusted(index: Int): Int
}

/** Maps an index of the transformed text back to the original. */
interface IndexTransform {
    fun previousIndexAdjusted(index: Int): Int
}

/** A text field's value: its text and selection (packed as a TextRange). */
data class TextValue(val text: String, val selection: Long)
