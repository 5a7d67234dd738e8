package app.feed.view

import android.content.Context

/**
 * A toast (popup) queued for one view: custom_view_toast shows [title] above [detail], and the
 * popup is dismissed through [closeCallback] under [cancelText]. [attached] is true while it is
 * shown on its view.
 */
class BoundView(
    val view: String,
    val context: Context,
    val label: String,
    val cancelable: Boolean,
    val closeCallback: () -> Unit,
    val cancelText: String,
    @JvmField val title: String? = null
) {
    @JvmField val detail: String = label
    var attached: Boolean = false
}
