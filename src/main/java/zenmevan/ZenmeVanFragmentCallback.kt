package zenmevan

import androidx.lifecycle.Observer
import app.listing.ItemBindingAdapter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.abvrecordings.detail.ZenmeVanFragment

/**
 * The ABV recording detail's observers (written from `ZenmeVanFragment`): kind 0 shows the recording's value rows
 * in the recordings list.
 */
class ZenmeVanFragmentCallback(private val fragment: ZenmeVanFragment, private val kind: Int) : Observer<List<Any>> {
    override fun onChanged(value: List<Any>) {
        val list = fragment.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_recordings) ?: return
        (list.adapter as ItemBindingAdapter).submitList(value)
    }
}
