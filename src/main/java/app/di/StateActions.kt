package app.di

import androidx.compose.runtime.MutableState

/** Written from its one call (the batches list's scan dialog, `StatefulContent`, kind 10): closes the dialog. */
class StateActions(private val visible: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
