/*
 * Shows archived syncable models as rows and casts each item to SelectableItem for its binding. A
 * public selectionMode flag, which other code flips, decides what a tap does. In selection mode a
 * tap toggles that row's selection and redraws the row. Otherwise it hands the item to
 * recoverAction or to the base click handling.
 */
package archive

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.listing.ItemDiffCallback
import app.ui.base.BaseListAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import app.ui.binding.ArchivedObjectItemBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel

class ArchivedObjectsAdapter(
    context: Context,
    private val recoverAction: (BaseSyncableAPIModel) -> Unit
) : BaseListAdapter<BaseSyncableAPIModel>(context, ItemDiffCallback(3), null) {

    /**
     * Read on every bind and click, but setting it does not redraw rows, so callers follow it with
     * notifyDataSetChanged.
     */
    var selectionMode = false

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*> {
        val binding = DataBindingUtil.inflate<ArchivedObjectItemBinding>(
            inflater,
            R.layout.item_archived_object,
            parent,
            false
        )
        return BaseViewHolder(binding)
    }

    override fun bind(item: BaseSyncableAPIModel, holder: BaseViewHolder<*>) {
        val binding = holder.binding as ArchivedObjectItemBinding
        // The row's checked binding mirrors the adapter-wide mode, not the item's own selection,
        // which reaches the layout through setItem.
        binding.setChecked(selectionMode)
        
        // Every item in the list must also implement SelectableItem, or this cast throws.
        val selectableItem = item as SelectableItem
        binding.setItem(selectableItem)
        
        binding.titleText.setOnClickListener {
            if (selectionMode) {
                selectableItem.setSelected(!selectableItem.getSelected())
                // Only this one row is rebound, located by its index in currentList.
                notifyItemChanged(currentList.indexOf(item))
            } else {
                recoverAction(item)
            }
        }
    }

    /**
     * In selection mode this does the same toggle as the title listener. Otherwise the base
     * adapter's click handling runs rather than recoverAction.
     */
    override fun onItemClick(item: BaseSyncableAPIModel) {
        if (selectionMode) {
            val selectableItem = item as SelectableItem
            selectableItem.setSelected(!selectableItem.getSelected())
            notifyItemChanged(currentList.indexOf(item))
        } else {
            super.onItemClick(item)
        }
    }
}
