package app.di

import androidx.compose.runtime.MutableState

/**
 * R8-merged state setters, written from their call (`ChooseProjectContent` mode 0, `StateUpdateAction(extra, 15)`):
 * kind 15, the chooser header's scan button, sets the flag [state] holds.
 */
class StateUpdateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            15 -> (state as MutableState<Boolean>).value = true
        }
    }
}
