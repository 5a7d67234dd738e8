package dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A dialog's view model (written from its caller, `app/dispatch2/DispatchLambda` kind 3): whether the dialog shows. */
class DialogViewModel : ViewModel() {

    private val mutableVisible = MutableLiveData(true)
    val visible: LiveData<Boolean> = mutableVisible

    fun sendEvent(event: DialogVisibilityEvent) {
        mutableVisible.value = event.visible
    }
}
