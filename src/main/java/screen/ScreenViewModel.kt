package screen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's view model with one dialog at a time (written from its caller, `app.feed.ViewModelScreen`): the dialog
 * shown while [dialogState] holds one; a result closes it.
 */
open class ScreenViewModel : ViewModel() {
    /** Set by the screen's own view model to show a dialog. */
    protected val dialog = MutableStateFlow<Any?>(null)
    val dialogState: StateFlow<Any?> get() = dialog

    open fun onDialogResult(result: Any?) {
        dialog.value = null
    }
}
