/*
 * Adapts list items of type Any to one of three row layouts, picked once by itemKind for the whole
 * list. createHolder inflates the row for that kind, and bind casts each item and its holder's
 * binding to the matching types, so both methods must keep the same mapping: 0 is a SummaryData
 * row, 1 a measurement value row, and any other value a swipeable info card bound to the whole
 * item. An item of another type fails its cast.
 */
package app.listing

import app.ui.base.BaseListAdapter as ItemBindingAdapterBase
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder as Holder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.LayoutFormMeasurementValueBinding as DualTextBinding
import app.ui.binding.SummaryItemBindingBase
import app.ui.binding.ValueBinding
import app.ui.measure.MeasureItem as ToggleViewModel
import app.brewing.project.SummaryData

class ItemBindingAdapter(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<Any>,
    listener: BaseAdapter.ClickListener<Any>?,
    private val itemKind: Int
) : ItemBindingAdapterBase<Any>(context, diffCallback, listener) {

    /**
     * Kind 1 copies four fields into the binding one by one, while kind 0 and the remaining kinds
     * hand the whole item to the binding.
     */
    override fun bind(item: Any, holder: Holder<*>) {
        when (itemKind) {
            // * Logs
            0 -> {
                item as SummaryData
                (holder.binding as SummaryItemBindingBase).setData(item)
            }

            1 -> {
                item as ToggleViewModel
                (holder.binding as DualTextBinding).apply {
                    setValue(item.value)
                    setUnit(item.unit)
                    setTitle(item.title)
                    setIsHighResolution(item.higherResolutionActive)
                }
            }

            else -> {
                item as ToggleViewModel
                (holder.binding as ValueBinding).setViewModel(item)
            }
        }
    }

    override fun createHolder(layoutInflater: LayoutInflater, parent: ViewGroup): Holder<*> =
        when (itemKind) {
            // * Logs
            // item_view_logs is the older log row's (ItemViewLogsBinding); this row has its own layout.
            0 -> Holder(app.ui.binding.SummaryItemBinding(layoutInflater.inflate(R.layout.item_view_log_summary, parent, false)))
            // Kind 1 and the remaining kinds inflate through DataBindingUtil, while kind 0 wraps a
            // plainly inflated view in its binding class.
            1 -> Holder(DataBindingUtil.inflate<DualTextBinding>(layoutInflater, R.layout.layout_form_measurement_value, parent, false))
            else -> Holder(DataBindingUtil.inflate<ValueBinding>(layoutInflater, R.layout.item_swipeable_info_card, parent, false))
        }
}
