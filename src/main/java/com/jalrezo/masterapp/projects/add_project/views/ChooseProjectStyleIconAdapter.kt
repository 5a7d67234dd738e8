/*
 * Lists style icon names and puts a checkmark on the one equal to currentIconName. A click moves
 * the selection to the clicked item and redraws only the previously checked row and the new one.
 */
package com.jalrezo.masterapp.projects.add_project.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.databinding.ItemChooseProjectStyleBinding

class ChooseProjectStyleIconAdapter(private val context: Context, var currentIconName: String?) : BaseAdapter<String, ItemChooseProjectStyleBinding>(context, StringDiffUtil()) {

    override fun create(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemChooseProjectStyleBinding> {
        return BaseViewHolder(
            ItemChooseProjectStyleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun bind(item: String, holder: BaseViewHolder<ItemChooseProjectStyleBinding>) {
        holder.binding.styleIconName = item
        holder.binding.showCheckmark = item == currentIconName
    }

    override fun onViewHolderClick(item: String) {
        super.onViewHolderClick(item)

        // The old index is taken before currentIconName changes. A null name means no row was
        // checked, so only the new row is refreshed.
        val oldIndex = currentIconName?.let { currentList.indexOf(it) }
        currentIconName = item

        if (oldIndex != null) {
            notifyItemChanged(oldIndex)
        }
        notifyItemChanged(currentList.indexOf(item))
    }
}
