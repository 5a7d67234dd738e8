/*
 * Shows ProjectData items in a RecyclerView by inflating one data-bound record row per item and
 * handing the item to the binding. The shared BaseAdapter takes the Diff callback, which decides
 * which rows changed when a new list is submitted.
 */
package com.jalrezo.masterapp.general.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.databinding.ItemViewRecordBinding

class RecordRecyclerViewAdapter(context: Context) : BaseAdapter<ProjectData, ItemViewRecordBinding>(context, Diff()) {

    /**
     * Passes false for attachToParent because RecyclerView attaches the row view itself.
     */
    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemViewRecordBinding> {
        return BaseViewHolder(ItemViewRecordBinding.inflate(layoutInflater, parent, false))
    }

    override fun bind(item: ProjectData, holder: BaseViewHolder<ItemViewRecordBinding>) {
        holder.binding.projectData = item
    }

    companion object {
        class Diff : DiffUtil.ItemCallback<ProjectData>() {
            /**
             * Rows are matched by id, so an item whose id stays the same is treated as the same
             * row even if other fields change.
             */
            override fun areItemsTheSame(oldItem: ProjectData, newItem: ProjectData): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Uses ProjectData's equals; a matched row is rebound only when this returns false.
             */
            override fun areContentsTheSame(oldItem: ProjectData, newItem: ProjectData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
