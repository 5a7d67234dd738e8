package app.di

import androidx.compose.runtime.MutableState

/**
 * R8-merged state setters, written from their calls (their bodies are in no file): kind 25 (the batch detail's record
 * sheet, done) hides the sheet whose visibility [state] holds. The kinds 14, 23 and 24 of `BatchDetailContent`
 * (out of the build) are written when that file comes in.
 */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            25 -> (state as MutableState<Boolean>).value = false
        }
    }
}
