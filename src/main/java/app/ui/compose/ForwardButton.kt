package app.ui.compose

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A hosted page's forward button (the ABV onboarding's continue and step buttons): its tap sends the back press, as
 * the page's click line says, and [BaseNavHostFragment] takes that press forward only while such a button is
 * being clicked ([clicking]); any other back press goes back.
 */
class ForwardButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun performClick(): Boolean {
        clicking = true
        try {
            return super.performClick()
        } finally {
            clicking = false
        }
    }

    companion object {
        var clicking = false
            private set
    }
}
