package app.ui.input

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A text field's view model (written from its caller, `app/batch/detail/DispatchLambda` kind 28, which sets the typed text). */
class TextInputViewModel : ViewModel() {
    val text = MutableStateFlow("")
}
