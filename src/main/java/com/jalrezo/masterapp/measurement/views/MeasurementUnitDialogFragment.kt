/*
 * A unit picker that lists the units for the measure type given in its navigation arguments. It
 * marks the saved unit as selected and saves the tapped unit through SettingsSyncStore. It joins
 * Hilt by hand through FragmentComponentManager, which supplies its component, wrapped context,
 * inflater and view model factory. setupUI applies bottom insets first and then builds the list. A
 * pro unit tapped without premium opens the buy screen, and that screen's "hasPremium" result
 * re-enables the controls.
 */
package com.jalrezo.masterapp.measurement.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.binding.FormSelectionBindingBase
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.FragmentNavigator
import app.ui.compose.BaseViewModelFragment
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem as UnitItem
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import extensions.disableChangeAnimation
import insets.onApplyInsets
import app.ble.coroutines.firstValue
import measureviews.MeasurementUnitDialogFragmentArgs
import app.measure3.SettingsSyncStore
import measureviews.UnitHeader
import units.toUnitItems

@AndroidEntryPoint
class MeasurementUnitDialogFragment : BaseViewModelFragment<FormSelectionBindingBase, SettingsSyncStore>(), GeneratedComponentManager<Any> {

    // Hilt's generated fragment base: the view model comes from the graph (as AccountDialogFragment joins it)
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Cached so that getContext returns the same wrapper once one has been made.
     */
    private var contextWrapper: Context? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // While the fragment has no host, there is no base context to wrap, so the method returns
        // null.
        if (super.getContext() == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { contextWrapper = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through a wrapped clone means views made here see the same Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory wraps the default one, so the viewModels delegate below can build injected
     * view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun setupUI(view: View) {
        setupInsets(view)
        setupViews()
    }

    var unitAdapter: LayoutFormSelectionRecyclerViewAdapter<UnitItem>? = null
    private var selectedUnit: UnitItem? = null

    override val layoutId = R.layout.fragment_measurement_unit_dialog

    override val viewModel by viewModels<SettingsSyncStore>()

    private val argsDelegate = navArgs<MeasurementUnitDialogFragmentArgs>()

    fun setupInsets(view: View) {
        // Both the root view and the scroll view take the system-bar bottom inset as bottom
        // padding.
        view.onApplyInsets { updatePadding(bottom = bars.bottom) }
        binding.scrollView.onApplyInsets {
            updatePadding(bottom = bars.bottom)
        }
    }

    fun setupViews() {
        // The buy screen's result re-enables the more-units button and the scroll view, whatever
        // its value.
        FragmentNavigator.observeResult<Any?>(
            this@MeasurementUnitDialogFragment,
            R.id.unitPickerDialog,
            "hasPremium",
        ) {
            (binding as? FormSelectionBindingBase)?.let {
                binding.moreUnits.isEnabled = true
                binding.scrollView.isEnabled = true
            }
        }

        // Handle Units
        unitAdapter = LayoutFormSelectionRecyclerViewAdapter(
            requireContext(),
            object : BaseAdapter.ClickListener<UnitItem> {
                // The save runs while its live data is observed, as long as this screen's view lives. A pro unit
                // needs premium: without it the premium screen opens instead (as the older unit pickers do).
                override fun onItemClicked(item: UnitItem) {
                    if (item.showProBadge() && !SharedPreferencesUtil.getIsPremiumMember()) {
                        mainActivity()?.showBuyFragment(resultKey = "hasPremium")
                    } else {
                        itemClickListener(item)?.observe(viewLifecycleOwner) {}
                    }
                }
            }
        )

        binding.formSelection.recyclerView.apply {
            adapter = unitAdapter
            applyCustomDivider()
            disableChangeAnimation()
        }

        // Clears the selection on any items the adapter already holds. Only rows that were
        // selected are redrawn.
        unitAdapter?.currentList?.forEachIndexed { index, unitItem ->
            unitItem as UnitItem
            val isSelected = unitItem.selected
            unitItem.selected = false

            if (isSelected) {
                unitAdapter?.notifyItemChanged(index)
            }
        }

        val measureType = args().measureType
        // Reads one value from the temperature unit flow. The cast allows a null result.
        val currentUnit = firstValue(viewModel.dataStoreRepository.temperatureUnitFlow) as TemperatureUnit?

        val units = toUnitItems(requireContext(), UnitEnum.getUnits(measureType)).toMutableList().apply {

            // With temperature included, the preferred unit decides the selection. UnitEnum.none
            // selects the header and clears every unit. Otherwise only the unit equal to the saved
            // one is selected. The header is added after the loop, so the loop never touches it.
            if (args().includeTemperature) {

                val myHeader = UnitHeader(currentUnit)
                val savedUnit = viewModel.dataStoreRepository.getPreferredUnit(measureType)

                if (savedUnit == UnitEnum.none) {
                    myHeader.selected = true
                    forEach { it.selected = false }
                } else {
                    forEach { it.selected = it == savedUnit }
                }

                add(myHeader)
            } else {
                // Without temperature, the default unit is used instead of the preferred one.
                val savedUnit = viewModel.dataStoreRepository.getDefaultUnit(measureType)
                forEach { it.selected = it == savedUnit }
            }
        }

        unitAdapter?.submitList(units)

        // Uses the same "hasPremium" key, so a purchase comes back through the listener above.
        binding.moreUnits.setOnClickListener {
            mainActivity()?.showBuyFragment(
                resultKey = "hasPremium"
            )
        }
    }

    /**
     * Return the dialog's arguments
     */
    fun args(): MeasurementUnitDialogFragmentArgs {
        return argsDelegate.value
    }

    fun onUnitSelected(item: UnitItem): LiveData<*>? {
        // With temperature included, saveItem takes any item, including the header. Otherwise only
        // UnitEnum items are saved. Any other item returns null, and the click does nothing.
        return when {
            args().includeTemperature -> {
                viewModel.saveItem(args().measureType, item)
            }
            item is UnitEnum -> {
                viewModel.saveUnit(args().measureType, item)
            }
            else -> null
        }
    }

    /**
     * Handle user click
     */
    private val itemClickListener = { unit: UnitItem -> onUnitSelected(unit) }

}
