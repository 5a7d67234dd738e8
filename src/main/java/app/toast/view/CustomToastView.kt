package app.toast.view

import android.content.Context
import android.widget.FrameLayout
import app.feed.view.BoundView

/**
 * The view of one toast (written from `ImageActionLambda` kind 11): custom_view_toast is inflated into it and
 * bound to the [attached] toast.
 */
class CustomToastView(context: Context) : FrameLayout(context) {
    var attached: BoundView? = null
}
