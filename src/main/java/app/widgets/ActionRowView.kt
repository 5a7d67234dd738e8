package app.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A settings row that runs its action when tapped (written from its caller, `ClickHandler` kind 5). */
class ActionRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Runs the row's action: its click listener. */
    fun performAction() {
        performClick()
    }
}
