/*
 * Observer that writes a count onto the feed menu item's badge and hides the badge for zero or
 * less. A missing menu item or badge view is skipped.
 */
package app.measure3

import android.view.Menu
import android.view.View
import android.widget.TextView
import com.jalrezo.masterapp.R
import kotlin.math.min

class FeedBadgeUpdater(private val kind: Int, private val menu: Menu) : (Int?) -> Unit {

    override fun invoke(variant: Int?) = when (kind) {

        0 -> {
            val item = menu.findItem(R.id.feed)
            item?.actionView?.findViewById<TextView?>(R.id.badge)?.apply {
                // Kind 0 caps the text at 99, so 150 shows "99" and 7 shows "7". A null count
                // fails at the !! operator.
                text = min(variant!!, 99).toString()
                visibility = if (variant > 0) View.VISIBLE else View.GONE
            }
            Unit
        }

        else -> {
            val item = menu.findItem(R.id.feed)
            item?.actionView?.findViewById<TextView?>(R.id.badge)?.apply {
                text = variant!!.toString()
                visibility = if (variant > 0) View.VISIBLE else View.GONE
            }
            Unit
        }
    }

}
