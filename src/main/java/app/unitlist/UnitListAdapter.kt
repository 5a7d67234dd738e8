package app.unitlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.firstValue
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.databinding.LayoutFormSelectionItemBinding
import com.jalrezo.masterapp.enums.UnitEnum
import selection.ItemSelectedListener

/**
 * The unit rows of the measure-unit screen (written from its caller, `MeasureUnitFragment`): a tapped
 * unit goes to [itemHandler] (which stores it or opens the paywall), a unit's more-option button to
 * [moreOptionHandler] (its configuration dialog). The marked row is the unit [selectUnit] or
 * [setSelectedUnit] names.
 */
class UnitListAdapter(
    context: Context,
    val repository: MeasurementSettingsRepository,
    private val itemHandler: ItemSelectedListener,
    private val moreOptionHandler: (Any?) -> Any,
) : BaseAdapter<UnitEnum, LayoutFormSelectionItemBinding>(context, LayoutFormSelectionRecyclerViewAdapter.Companion.Diff(), null) {

    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutFormSelectionItemBinding.inflate(layoutInflater, parent, false))

    override fun bind(item: UnitEnum, holder: BaseViewHolder<LayoutFormSelectionItemBinding>) {
        holder.binding.item = item
        holder.binding.supportsMoreOption = true
        if (item.showMoreOption()) {
            holder.binding.moreOption.setOnClickListener { moreOptionHandler(item) }
        }
    }

    /** The handler runs first; a stored unit is marked at once (not a navigation row, a pro unit without premium or a dropped unit). */
    override fun onViewHolderClick(item: UnitEnum) {
        itemHandler.onItemSelected(item)
        if (item.asNavigation() || (item.isPro && !firstValue(repository.premiumFlow)) || item.isSunsettedCoffeePetcareUnit()) {
            return
        }
        selectUnit(item)
    }

    fun setItems(items: List<UnitEnum>) = submitList(items)

    /** Marks [unit] and clears every other row. */
    fun selectUnit(unit: UnitEnum) {
        for ((index, u) in currentList.withIndex()) {
            if (u.selected != (u == unit)) {
                u.selected = u == unit
                notifyItemChanged(index)
            }
        }
    }

    fun setSelectedUnit(unit: UnitEnum) = selectUnit(unit)
}
