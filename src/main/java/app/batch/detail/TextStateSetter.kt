package app.batch.detail

import androidx.compose.runtime.MutableState

/** Writes the received text into [stateHolder]; both kinds behave the same. */
class TextStateSetter(
    private val stateHolder: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Both branches write the same text, so kind never changes the result.
        when (kind) {
            0 -> {
                stateHolder.value = p1
                return
            }

            else -> {
                stateHolder.value = p1
                return
            }
        }
    }
}
