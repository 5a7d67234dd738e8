package activityactions

/** The events of an action that runs on the activity (written from `app/dispatch2/DispatchLambda` kinds 4 and 5). */
sealed interface ActivityActionEvent

/** The action was started. */
data object ActivityActionStarted : ActivityActionEvent

/** Shows or hides the action's view. */
data class ActivityActionVisibilityEvent(val visible: Boolean) : ActivityActionEvent
