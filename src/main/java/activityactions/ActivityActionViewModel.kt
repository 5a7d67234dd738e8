package activityactions

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of an action run on the activity (written from its caller, `app/dispatch2/DispatchLambda` kinds 4
 * and 5): the last event sent, and the action that [ActivityActionTask] runs.
 */
class ActivityActionViewModel(val action: suspend (Activity) -> Unit) : ViewModel() {

    private val mutableEvent = MutableLiveData<ActivityActionEvent>()
    val event: LiveData<ActivityActionEvent> = mutableEvent

    fun sendEvent(event: ActivityActionEvent) {
        mutableEvent.value = event
    }
}
