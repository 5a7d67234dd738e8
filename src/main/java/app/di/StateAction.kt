package app.di

import androidx.compose.runtime.MutableState

/**
 * R8-merged state setters, written from their calls (their bodies are in no file): kind 25 (the batch detail's record
 * sheet, done) hides the sheet whose visibility [state] holds; `addbatch.navigation.BatchDetailContent`'s kind 14
 * (the add-batch form's remove-instrument) clears the chosen instrument, 23 and 24 (the detail's instrument section)
 * raise the request whose flag [state] holds.
 */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            25 -> (state as MutableState<Boolean>).value = false
            14 -> (state as MutableState<Any?>).value = null
            23, 24 -> (state as MutableState<Boolean>).value = true
        }
    }
}
