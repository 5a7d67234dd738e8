package app.accessibility

import android.view.View

/** An action on a view (a pager's "next" click); answers whether it was handled. */
interface ViewAction {
    fun onNextClick(view: View): Boolean
}
