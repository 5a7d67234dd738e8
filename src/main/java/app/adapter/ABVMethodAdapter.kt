/*
 * Binds each ABV calculation method into a form-selection row with the more-options control
 * hidden. The selection state is kept on the method objects themselves. A click rewrites their
 * selected flags and refreshes only the rows that changed. The choice is then saved on the IO
 * dispatcher.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.databinding.LayoutFormSelectionItemBinding
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The rows of the ABV calculation-method dialog (written from its caller,
 * `ABVCalculationMethodDialogFragment`): a tapped method is marked, stored as the chosen method,
 * and then [onChangeListener] runs.
 */
class ABVMethodAdapter(
    context: Context,
    private val dataStoreRepository: MeasurementSettingsRepository,
    private val onChangeListener: () -> Unit,
) : BaseAdapter<ABVCalculationMethod, LayoutFormSelectionItemBinding>(
    context, LayoutFormSelectionRecyclerViewAdapter.Companion.Diff(), null
) {
    override fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutFormSelectionItemBinding.inflate(layoutInflater, parent, false))

    override fun bind(item: ABVCalculationMethod, holder: BaseViewHolder<LayoutFormSelectionItemBinding>) {
        holder.binding.item = item
        holder.binding.supportsMoreOption = false
    }

    override fun onViewHolderClick(item: ABVCalculationMethod) {
        super.onViewHolderClick(item)
        for ((index, method) in currentList.withIndex()) {
            // Only rows whose flag differs from the new choice are touched, so tapping the method
            // that is already chosen redraws nothing. For example, moving the choice from row 0 to
            // row 2 refreshes just those two rows.
            if (method.selected != (method == item)) {
                method.selected = method == item
                notifyItemChanged(index)
            }
        }
        // The save runs on the IO dispatcher and the coroutine resumes on Main afterwards, so the
        // listener runs on the main thread only after saveAbvMethod has returned.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) { dataStoreRepository.saveAbvMethod(item) }
            onChangeListener()
        }
    }
}
