/*
 * Renders selectable form rows through the shared base adapter and moves the selected flag when a
 * row is tapped. Taps go through onViewHolderClick, which first forwards to the base listener and
 * then calls selectItem, unless the row is navigation-only or is a pro row and the user is not a
 * premium member. The selection state lives on the items themselves. Each select or clear method
 * walks currentList and redraws only the rows whose flag actually changed.
 */
package com.jalrezo.masterapp.custom_views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.databinding.LayoutFormSelectionItemBinding
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class LayoutFormSelectionRecyclerViewAdapter<T : LayoutFormSelectionItem>(
    context : Context,
    clickListener : BaseAdapter.ClickListener<T>,
    private val supportMoreOption: Boolean = true,
    private val onMoreOptionSelected: ((T) -> Unit)? = null
) :
    BaseAdapter<T, LayoutFormSelectionItemBinding>(context, Diff<T>(), clickListener)  {

    companion object {
        class Diff<T : LayoutFormSelectionItem>: DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Only the title counts as content, so a change to selected alone is not redrawn by a
             * list diff. changeSelectedState calls notifyItemChanged for that case.
             */
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    override fun create(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LayoutFormSelectionItemBinding> {
        return BaseViewHolder(LayoutFormSelectionItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onViewHolderClick(item: T) {
        super.onViewHolderClick(item)
        // Navigation rows still reach the base listener above, but they never change the
        // selection.
        if (item.asNavigation()) {
            return
        }
        // Pro rows become selectable only for premium members. Other users get the click callback
        // with no selection change.
        if (item.showProBadge()) {
            if (!SharedPreferencesUtil.getIsPremiumMember()) {
                return
            }
        }
        selectItem(item)
    }

    override fun bind(item: T, holder: BaseViewHolder<LayoutFormSelectionItemBinding>) = with(holder) {
        binding.item = item
        binding.supportsMoreOption = supportMoreOption
        // A tap on the more option does nothing when no callback was passed in.
        if (item.showMoreOption()) {
            binding.moreOption.setOnClickListener {
                onMoreOptionSelected?.let { callback ->
                    callback.invoke(item)
                }
            }
        }
    }

    fun selectItem(item: T) {
        for ((index, i) in currentList.withIndex()) {
            changeSelectedState(i, i == item, index)
        }
    }

    fun selectItemById(id: String) {
        for ((index, i) in currentList.withIndex()) {
            changeSelectedState(i, i.id == id, index)
        }
    }

    fun uncheckAll() {
        for ((index, i) in currentList.withIndex()) {
            changeSelectedState(i, false, index)
        }
    }

    /**
     * Example: with row 0 selected, selecting row 2 out of three flips rows 0 and 2 and notifies
     * only indices 0 and 2.
     */
    private fun changeSelectedState(item: T, value: Boolean, index: Int) {
        val isSelectedOld = item.selected
        item.selected = value
        if (isSelectedOld != item.selected) {
            notifyItemChanged(index)
        }
    }
}
