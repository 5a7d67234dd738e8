/*
 * Shows stored Log entries as RecyclerView rows. create inflates one item binding per row and
 * wraps it in a BaseViewHolder, and bind then hands each Log to that binding's log variable. Diff
 * is passed to BaseAdapter so that list updates can tell moved rows from changed ones.
 */
package com.jalrezo.masterapp.debug_menu.logs.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.database.models.Log
import com.jalrezo.masterapp.databinding.ItemViewLogsBinding

class LogsRecyclerViewAdapter(context: Context) :
    BaseAdapter<Log, ItemViewLogsBinding>(context, Diff()) {


    override fun create(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemViewLogsBinding> {
        // The parent is passed only for layout params, and attachToParent is false because
        // RecyclerView attaches the row view itself.
        val binding = ItemViewLogsBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun bind(item: Log, holder: BaseViewHolder<ItemViewLogsBinding>) {
        holder.binding.log = item

    }


    companion object {
        class Diff : DiffUtil.ItemCallback<Log>() {

            override fun areItemsTheSame(oldItem: Log, newItem: Log): Boolean {
                // Rows with the same id count as one entry, so an edited log is redrawn in place
                // rather than removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Log, newItem: Log): Boolean {
                // This relies on Log's own equals, so any field it compares triggers a rebind.
                return oldItem == newItem
            }
        }
    }


}
