package app.selection

import app.text.TextValue
import app.textfield.HandleState
import app.textrange.TextRanges

/** How a selection's moving end snaps: to characters, words or paragraphs. */
enum class SelectionAdjustment { Character, Word, Paragraph }

/** A text field's selection: the handles it shows. */
class SelectionController {
    var handleState: HandleState = HandleState.None
        private set

    fun setHandleState(mode: HandleState) {
        handleState = mode
    }

    companion object {
        /**
         * The selection after moving its start (or end) to [position] of [textValue] (the index as packed by the
         * caller's low 32 bits), the other end kept; answered packed as a TextRange.
         */
        fun updateSelection(
            controller: SelectionController, textValue: TextValue, position: Long, isStart: Boolean,
            isStartOfSelection: Boolean, adjustment: SelectionAdjustment, isTouch: Boolean,
        ): Long {
            val index = (position and 0xFFFFFFFFL).toInt().coerceIn(0, textValue.text.length)
            val start = TextRanges.start(textValue.selection)
            val end = TextRanges.end(textValue.selection)
            return if (isStart) TextRanges.pack(index, end) else TextRanges.pack(start, index)
        }
    }
}
