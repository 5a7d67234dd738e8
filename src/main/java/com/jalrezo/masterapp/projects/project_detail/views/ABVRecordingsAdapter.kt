/*
 * Lists a project's ZenmeVan recordings through BaseAdapter, which receives the Diff callback and
 * the click listener. create inflates one ItemViewAbvRecordingBinding per row, and bind sets the
 * row's abvRecording variable so the layout's data binding fills in the row.
 */
package com.jalrezo.masterapp.projects.project_detail.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.databinding.ItemViewAbvRecordingBinding

/**
 * The ABV recordings of a project, one row each (date and ABV); a tap reports the recording to clickListener.
 */
class ABVRecordingsAdapter(
    context: Context,
    clickListener: BaseAdapter.ClickListener<ZenmeVan>
) : BaseAdapter<ZenmeVan, ItemViewAbvRecordingBinding>(context, Diff(), clickListener) {

    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemViewAbvRecordingBinding> =
        BaseViewHolder(ItemViewAbvRecordingBinding.inflate(layoutInflater, parent, false))

    override fun bind(item: ZenmeVan, holder: BaseViewHolder<ItemViewAbvRecordingBinding>) {
        holder.binding.abvRecording = item
    }

    companion object {
        class Diff : DiffUtil.ItemCallback<ZenmeVan>() {
            /**
             * Two rows are the same recording when projectId and createdAt both match. A recording
             * whose ABV changed but whose keys did not is treated as an update of its existing
             * row.
             */
            override fun areItemsTheSame(oldItem: ZenmeVan, newItem: ZenmeVan): Boolean =
                oldItem.projectId == newItem.projectId && oldItem.createdAt == newItem.createdAt

            /**
             * Uses ZenmeVan's equals, so any changed field makes the row redraw.
             */
            override fun areContentsTheSame(oldItem: ZenmeVan, newItem: ZenmeVan): Boolean = oldItem == newItem
        }
    }
}
