/*
 * Adapts a list of ProjectWithData to card-style rows. BaseAdapter receives the Diff callback to
 * compare old and new lists, create inflates a card binding per view holder, and bind builds a
 * fresh ProjectsItemViewModel for each bound item and attaches it to the row.
 */
package com.jalrezo.masterapp.projects.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.databinding.ItemViewProjectsCardViewBinding
import com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel

class ProjectsCardsRecyclerViewAdapter(
    private val context: Context,
    clickListener: BaseAdapter.ClickListener<ProjectWithData>
) : BaseAdapter<ProjectWithData, ItemViewProjectsCardViewBinding>(context, Diff(), clickListener) {

    companion object {

        class Diff : DiffUtil.ItemCallback<ProjectWithData>() {

            /**
             * Rows match by project id, so an edited project with an unchanged id is treated as a
             * change to that row rather than a removal and insertion.
             */
            override fun areItemsTheSame(oldItem: ProjectWithData, newItem: ProjectWithData) = oldItem.project.id == newItem.project.id

            /**
             * Relies on the equals of ProjectWithData; when it reports a difference the row is
             * rebound with a new view model.
             */
            override fun areContentsTheSame(oldItem: ProjectWithData, newItem: ProjectWithData) = oldItem == newItem
        }
    }

    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemViewProjectsCardViewBinding> {
        // Passes false because the RecyclerView attaches the row view itself.
        val binding = ItemViewProjectsCardViewBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun bind(item: ProjectWithData, holder: BaseViewHolder<ItemViewProjectsCardViewBinding>) {
        ProjectsItemViewModel(item).apply {
            // Setup runs before the model is handed to the binding, so the row first sees an
            // already prepared model.
            setup(context)
            holder.binding.viewModel = this
        }
    }
}
