package dialogs

/** Shows or hides a dialog (written from its caller, `app/dispatch2/DispatchLambda` kind 3, which hides it). */
data class DialogVisibilityEvent(val visible: Boolean)
