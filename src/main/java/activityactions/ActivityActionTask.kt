package activityactions

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that `app/dispatch2/DispatchLambda` kind 4 launches after [ActivityActionStarted]: runs the view
 * model's action on the activity, then hides the action's view.
 */
class ActivityActionTask(
    private val viewModel: ActivityActionViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.action(activity)
        viewModel.sendEvent(ActivityActionVisibilityEvent(false))
    }
}
