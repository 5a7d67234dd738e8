/*
 * Adapts a list of ProjectWithData to plain list rows, comparing lists through the Diff callback
 * given to BaseAdapter. create inflates a row binding, and bind builds a fresh
 * ProjectsItemViewModel per item, marks whether it is the final entry, prepares it with the
 * context and attaches it to the row.
 */
package com.jalrezo.masterapp.projects.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.databinding.ItemViewProjectsBinding
import com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel

class ProjectsRecyclerViewAdapter(
    private val context: Context,
    clickListener: BaseAdapter.ClickListener<ProjectWithData>
) : BaseAdapter<ProjectWithData, ItemViewProjectsBinding>(context, Diff(), clickListener) {

    companion object {

        class Diff : DiffUtil.ItemCallback<ProjectWithData>() {

            /**
             * Rows match by project id, so a project whose other data changed keeps its row
             * identity.
             */
            override fun areItemsTheSame(oldItem: ProjectWithData, newItem: ProjectWithData) = oldItem.project.id == newItem.project.id

            /**
             * Relies on the equals of ProjectWithData to decide whether a matched row needs
             * rebinding.
             */
            override fun areContentsTheSame(oldItem: ProjectWithData, newItem: ProjectWithData) = oldItem == newItem
        }
    }

    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemViewProjectsBinding> {
        val binding = ItemViewProjectsBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun bind(item: ProjectWithData, holder: BaseViewHolder<ItemViewProjectsBinding>) {
        ProjectsItemViewModel(item).apply {
            // Compares with the last entry of the current list using equality: for items A, B, C
            // only C gets true, and lastOrNull gives null on an empty list, so the flag is false.
            isLastItem.set(currentList.lastOrNull() == item)
            // The flag is set before setup and before the binding receives the model, so both see
            // the final value.
            setup(context)
            holder.binding.viewModel = this
        }
    }
}
