/*
 * Shows the items of the activity-scoped InfoCardsViewModel as horizontally scrolling cards and
 * fades them in or out on request. setupUI fixes the adapter and layout manager once and submits
 * the current items; the fade helpers only change the recycler view's alpha and visibility.
 */
package app.ui.compose

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerItemBinding
import app.listing.ItemBindingAdapter
import app.listing.ItemDiffCallback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class SwipeableInfoCardsFragment : BaseViewModelFragment<RecyclerItemBinding, NoViewModel>() {

    private val sheetViewModelHolder by activityViewModels<InfoCardsViewModel>()
    private val viewModelHolder by viewModels<NoViewModel>()
    override val layoutId: Int = R.layout.fragment_swipeable_info_cards
    override val viewModel: NoViewModel get() = viewModelHolder

    var adapter: ItemBindingAdapter? = null
    override fun setupUI(view: View) {
        val adapterRef = ItemBindingAdapter(requireContext(), ItemDiffCallback(2), null, 2)
        // The layout is picked once from the item count: up to 2 items sit in a single horizontal
        // row, while 3 or more fill a two-row grid column by column, so 5 items give columns of 2,
        // 2 and 1.
        val layoutManager = if (sheetViewModelHolder.items.size <= 2) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        }
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapterRef
        }
        adapter = adapterRef
        adapterRef.submitList(sheetViewModelHolder.items)
    }

    /** Hides the cards where they stand (written from its caller, `fadeOutThenHide`, once the fade has run). */
    fun hideAtCurrentPage() {
        binding.recyclerView.isVisible = false
    }

    companion object {

    /**
     * The fade starts from the view's current alpha, which is 0 after fadeOutThenHide, and reaches
     * 1 over 200 ms.
     */
    fun SwipeableInfoCardsFragment.showWithFade() {
           binding.recyclerView.isVisible = true
            binding.recyclerView.animate()
                .alpha(1f)
                .setDuration(200L)
    }

    fun SwipeableInfoCardsFragment.fadeOutThenHide() {
            binding.recyclerView.animate()
                .alpha(0f)
                .setDuration(200L)
            // Hides after 240 ms (200 × 1.2), which leaves the 200 ms fade time to finish first;
            // alpha stays at 0 afterwards.
            runAfter((200L * 1.2).toLong()) {
                hideAtCurrentPage()
            }
    }
    }
}
