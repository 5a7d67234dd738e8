/*
 * Queues a one-button message for a named view (or the global popup view) in MainActivity's
 * toastsByView map, and shows it right away when it targets the current view. A message whose text
 * is already queued for the same view is dropped, so repeated posts do not stack.
 */
package app.di

import app.feed.view.BoundView
import com.jalrezo.masterapp.MainActivity

class MessageDialogTask(
    private val key: String?,
    private val activity: MainActivity,
    private val message: String,
    private val cancelable: Boolean,
    private val callback: () -> Unit,
    private val buttonText: String
) : Runnable {

    override fun run() {
        // A null key falls back to the activity's global popup key, which is used both for the
        // duplicate check and for storing the message.
        val viewName = key ?: activity.globalPopupsKey

        val page: BoundView?
        // Skip messages that are already queued for this view
        if(activity.toastsByView[viewName]?.any {
            it.label == message
        } == true) {
            return
        }

        page = BoundView(
            view = viewName,
            context = activity,
            label = message,
            cancelable = cancelable,
            closeCallback = callback,
            cancelText = buttonText
        )

        val currentFragment = activity.currentFragment
        // The check compares key, not viewName, so a null key is always shown immediately. A
        // message for another view is only stored, unattached.
        if(activity.currentViewName == key || key == null) {
            page.attached = true
            activity.showToast(page)
        }

        when(activity.toastsByView.containsKey(viewName)) {
            true -> activity.toastsByView[viewName]?.add(page)
            false -> activity.toastsByView[viewName] = mutableListOf(page)
        }
    }
}
