/*
 * Shows a project's recordings as list rows, each bound to a ProjectAllRecordingsItemViewModel
 * that is cached across binds and matched to its row by recording id. New lists go through
 * BaseAdapter with Diff, and bind then reuses the cached model for that id or builds a new one.
 * The editMode flag and the itemViewModels cache are shared by bind, the click handler and the
 * edit-mode switches. A click only has an effect once that row has been bound, because the click
 * handler looks up the cached model.
 */
package com.jalrezo.masterapp.projects.all_recordings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectDataWithProject
import com.jalrezo.masterapp.databinding.ItemViewAllRecordingsRecordBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemInterface
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemViewModel

class ProjectAllRecordingsRecyclerViewAdapter(
    context: Context,
    val measureType: MeasureType,
    val og: ProjectData?,
    val fg: ProjectData?,
    private val callback: ProjectAllRecordingsItemInterface?
) :
    BaseAdapter<ProjectDataWithProject, ItemViewAllRecordingsRecordBinding>(
        context,
        Diff()
    ) {
    private var editMode = false
    private var itemViewModels = ArrayList<ProjectAllRecordingsItemViewModel>()

    /**
     * Cached row view models of rows that are gone or changed are dropped here and rebuilt as those
     * rows bind again. Unchanged rows are not bound again, so they keep theirs.
     */
    override fun submitList(list: MutableList<ProjectDataWithProject>?) {
        super.submitList(list)
        // contains compares whole items with equals, so a model survives only if its data matches
        // an item in the new list exactly. distinct collapses the repeated references that bind
        // appends, and a null list empties the cache.
        itemViewModels = ArrayList(itemViewModels.filter { list.orEmpty().contains(it.data) }.distinct())
    }

    fun enableEditMode() {
        editMode = true
        for (itemViewModel in itemViewModels) {
            itemViewModel.enableEditMode()
        }
        // Rebinding every visible row makes bind apply the new mode to any row whose model was not
        // yet cached.
        notifyDataSetChanged()
    }

    fun disableEditMode() {
        editMode = false
        for (itemViewModel in itemViewModels) {
            itemViewModel.disableEditMode()
        }
        notifyDataSetChanged()
    }

    /**
     * Drops only the first row whose recording id matches. If no row matches, the list stays the
     * same but the rows are still redrawn.
     */
    fun remove(id: Int) {
        for (projectData in currentList) {
            if (projectData.projectData.id == id) {
                super.submitList(currentList - projectData)
                break
            }
        }
        notifyDataSetChanged()
    }

    override fun create(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemViewAllRecordingsRecordBinding> {
        val binding = ItemViewAllRecordingsRecordBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun bind(
        item: ProjectDataWithProject,
        holder: BaseViewHolder<ItemViewAllRecordingsRecordBinding>
    ) {
        val binding = holder.binding
        // This fresh model is thrown away if the cache already holds one for the same id.
        var viewModel = ProjectAllRecordingsItemViewModel(
            item, measureType,
            og, fg, callback
        )

        // There is no break here, so if the cache holds several models for this id, the last one
        // wins.
        for (viewModel1 in itemViewModels) {
            if (viewModel1.data.projectData.id == item.projectData.id) {
                viewModel = viewModel1
            }
        }
        if (editMode) viewModel.enableEditMode()
        else viewModel.disableEditMode()
        // The model is appended even when it was already cached, so the cache can hold duplicates
        // until the next submitList.
        itemViewModels.add(viewModel)
        binding.viewModel = viewModel
    }

    override fun onViewHolderClick(item: ProjectDataWithProject) {
        val viewModel = itemViewModels.firstOrNull {
            it.data.projectData.id == item.projectData.id
        } ?: return

        // In edit mode this goes through the itemChecked setter, which also reports itemEnabled or
        // itemDisabled to the callback.
        if (editMode) viewModel.itemChecked = !viewModel.itemChecked
        else callback?.openDetailView(item.projectData.id)
        viewModel.notifyChange()
    }

    companion object {
        class Diff : DiffUtil.ItemCallback<ProjectDataWithProject>() {
            override fun areItemsTheSame(
                oldItem: ProjectDataWithProject,
                newItem: ProjectDataWithProject
            ): Boolean {
                // Rows are matched by recording id alone, so an edited recording keeps its row.
                return oldItem.projectData.id == newItem.projectData.id
            }

            override fun areContentsTheSame(
                oldItem: ProjectDataWithProject,
                newItem: ProjectDataWithProject
            ): Boolean {
                // A change in any field that == compares makes that row bind again.
                return oldItem == newItem
            }
        }
    }
}
