package app.di

import androidx.compose.runtime.MutableState

/**
 * The merged click handlers over a shown-flag state (written from their callers, the batch detail's alert buttons:
 * `AlertOkButtonLambda` kind 20, `AlertDismissLambda` kind 21): each closes its alert by setting the flag to false.
 */
class MutableStateLambda(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
