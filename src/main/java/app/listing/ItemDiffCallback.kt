/*
 * Tells DiffUtil, for a list kind fixed at construction, when two list entries are the same item
 * and when their shown content is unchanged. Identity is decided by id, runtime class, title with
 * value, or device address, depending on the kind. Content is decided by full equality, or for
 * some kinds by a single field.
 */
package app.listing

import androidx.recyclerview.widget.DiffUtil
import model.FoundDevice as DeviceInfo
import app.sync.SyncableEntity
import app.ui.measure.MeasureItem as ToggleViewModel
import model.ArchivableEntity
import app.brewing.project.SummaryData
import option.Option

// itemKind selects which list item type is compared
class ItemDiffCallback(private val itemKind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (itemKind) {
        0 -> (oldItem as SummaryData).id == (newItem as SummaryData).id
        // Any two entries of the same class count as the same item, so a changed value shows up
        // only as a content change.
        1 -> (oldItem as ToggleViewModel).javaClass.name == (newItem as ToggleViewModel).javaClass.name
        2 -> (oldItem as ToggleViewModel).title == (newItem as ToggleViewModel).title && (oldItem as ToggleViewModel).value == (newItem as ToggleViewModel).value
        3 -> (oldItem as SyncableEntity).id == (newItem as SyncableEntity).id
        4 -> (oldItem as DeviceInfo).device.address == (newItem as DeviceInfo).device.address
        else -> (oldItem as Option).id == (newItem as Option).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (itemKind) {
        0 -> (oldItem as SummaryData) == (newItem as SummaryData)
        1 -> (oldItem as ToggleViewModel) == (newItem as ToggleViewModel)
        2 -> (oldItem as ToggleViewModel) == (newItem as ToggleViewModel)
        // Only archivedAt is compared, so changes to other fields do not rebind the row.
        3 -> (oldItem as SyncableEntity as ArchivableEntity).archivedAt == (newItem as SyncableEntity as ArchivableEntity).archivedAt
        4 -> (oldItem as DeviceInfo) == (newItem as DeviceInfo)
        else -> (oldItem as Option).layoutFormTitleResId == (newItem as Option).layoutFormTitleResId
    }
}
