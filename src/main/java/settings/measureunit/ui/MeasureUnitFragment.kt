/*
 * Lists the units of one measure type, marks the repository's default unit for that type as
 * selected, and puts a selection row in the list header. Its own view model comes through a shared
 * owner lambda, while a subscription view model is taken from the activity. The list adapter gets
 * the result handler in its navigate mode, and the premium flag of the shared view model, when
 * true, applies a pending unit. setupUI reads the binding and assigns the adapter that the result
 * handler later uses, so it has to run before those callbacks fire.
 */
package settings.measureunit.ui

import android.view.LayoutInflater
import android.view.View
import adapters.DispatchAdapter
import app.compose.SubscriptionViewModel
import app.deviceupdate.ObserverFunctionAdapter
import app.deviceupdate.StoreOwnerLambda
import app.deviceupdate.ViewModelFactoryLambda
import com.jalrezo.masterapp.extensions.applyCustomDivider
import extensions.disableChangeAnimation
import app.settings.UnitParser
import com.jalrezo.masterapp.databinding.FragmentMeasurementUnitBinding
import com.jalrezo.masterapp.databinding.LayoutFormSelectionItemBinding
import app.unititems.UnitItemFactory
import app.unitlist.UnitListAdapter
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.ui.compose.BaseViewModelFragment
import measurement.abv.callbacks.ViewModelOwnerLambda
import settings.measureunit.model.MeasureUnitViewModel

class MeasureUnitFragment : BaseViewModelFragment<FragmentMeasurementUnitBinding, MeasureUnitViewModel>() {

    // store, extras and factory all resolve through one shared owner
    @Suppress("UNCHECKED_CAST")
    override val viewModel: MeasureUnitViewModel by lazy(LazyThreadSafetyMode.NONE, StoreOwnerLambda(FragmentOwnerProvider(this, 3), 28)).let { owner ->
        ViewModelLazy(MeasureUnitViewModel::class, ViewModelOwnerLambda(owner, 10) as () -> ViewModelStore, ViewModelFactoryLambda(20, this, owner) as () -> ViewModelProvider.Factory, ViewModelOwnerLambda(owner, 11) as () -> CreationExtras)
    }

    // The destination's argument: the measure type whose units are listed.
    private val args by navArgs<MeasureUnitFragmentArgs>()

    // As Hilt's generated base gives it: the view models of the DI graph through the activity's factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Assigned in setupUI; the result handler reads it to highlight a newly applied unit, so
     * touching it before setupUI throws.
     */
    lateinit var adapter: UnitListAdapter
    override val layoutId: Int = R.layout.fragment_measurement_unit

    // scoped to the activity
    @Suppress("UNCHECKED_CAST")
    private val sharedViewModel: SubscriptionViewModel by ViewModelLazy(SubscriptionViewModel::class, FragmentOwnerProvider(this, 0) as () -> ViewModelStore, FragmentOwnerProvider(this, 2) as () -> ViewModelProvider.Factory, FragmentOwnerProvider(this, 1) as () -> CreationExtras)

    /**
     * Item event handler handed to the list adapter next to the result handler.
     */
    private val unitItemHandler = DispatchAdapter(this, 19)

    override fun setupUI(v: View) {
        val context = requireContext()
        val deviceUtil = viewModel.repository
        val outerClickListener1 = MeasureUnitResultHandler(this, 1)
        adapter = UnitListAdapter(context, deviceUtil, unitItemHandler, outerClickListener1)
        binding.recyclerBinding.listView.adapter = adapter
        binding.recyclerBinding.listView.applyCustomDivider()
        binding.recyclerBinding.listView.disableChangeAnimation()

        val measureType = args.measureType
        // Only the item equal to this unit ends up selected; unitItems holds the same item
        // objects, so the flags set in the loop reach the adapter.
        val deviceObj = deviceUtil.getDefaultUnit(measureType)
        val viewItems = UnitItemFactory.build(
            context,
            UnitParser.unitsFor(measureType)
        )
        val unitItems = viewItems.toMutableList()
        viewItems.forEach { item ->
            item.selected = item == deviceObj
        }

        // Clearing the header first keeps a repeated setupUI from stacking header rows, since the
        // inflate call attaches the new row to it.
        binding.recyclerBinding.headerLayout.removeAllViews()
        binding.recyclerBinding.setExpanded(true)

        val inflater = LayoutInflater.from(requireContext())
        val container = binding.recyclerBinding.headerLayout
        val itemBinding = LayoutFormSelectionItemBinding.inflate(
            inflater,
            container,
            true
        )
        itemBinding.selectionView.setOnClickListener(MeasureUnitSelectionListener(this, 1))
        val item = FormSelectionItemModel()
        itemBinding.setItem(item)
        adapter.setItems(unitItems)

        binding.actionButton.setOnClickListener(MeasureUnitSelectionListener(this, 0))
        // Only a true premium value acts on the pending unit.
        sharedViewModel.isPremium.observe(viewLifecycleOwner, ObserverFunctionAdapter(MeasureUnitResultHandler(this, 0), 4))
    }
}
