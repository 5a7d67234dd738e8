package com.jalrezo.masterapp.measurement.views

import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import app.ui.binding.FormSelectionBindingBase
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.FragmentNavigator
import extensions.applyCustomDivider
import extensions.disableChangeAnimation
import insets.onApplyInsets
import app.measure3.MeasurementFragmentProvider
import measureviews.MeasurementUnitDialogFragmentArgs
import app.measure3.SettingsSyncStore
import measureviews.UnitHeader
import unitpicker.UnitAdapter
import unitpicker.UnitItem
import units.toUnitItems

@AndroidEntryPoint
class MeasurementUnitDialogFragment : MeasurementFragmentProvider<FormSelectionBindingBase, SettingsSyncStore>() {

    private var unitAdapter: UnitAdapter? = null
    private var selectedUnit: UnitItem? = null

    override val layoutId = R.layout.fragment_measurement_unit_dialog

    override val viewModel by viewModels<SettingsSyncStore>()

    private val argsDelegate = navArgs<MeasurementUnitDialogFragmentArgs>()

    override fun setupInsets(view: View) {
        view.onApplyInsets { updatePadding(bottom = bars.bottom) }
        binding.scrollContainer.onApplyInsets {
            updatePadding(bottom = bars.bottom)
        }
    }

    override fun setupViews() {
        FragmentNavigator.observeResult(
            this@MeasurementUnitDialogFragment,
            R.id.unitPickerDialog,
            "hasPremium",
        ) {
            (binding as? FormSelectionBindingBase)?.let {
                // A premium result unlocks the action button and the unit list container.
                binding.actionButton.isEnabled = true
                binding.scrollContainer.isEnabled = true
            }
        }

        // Handle Units
        unitAdapter = UnitAdapter(
            requireContext(),
            viewModel.settingsRepository,
            itemClickListener
        )

        binding.unitList.recyclerView.apply {
            adapter = unitAdapter
            applyCustomDivider()
            disableChangeAnimation()
        }

        // Only items that were selected are redrawn after their flag is cleared. The cast throws
        // if the list holds any other item type.
        unitAdapter?.currentList?.forEachIndexed { index, unitItem ->
            unitItem as UnitItem
            val isSelected = unitItem.selected
            unitItem.selected = false

            if (isSelected) {
                unitAdapter?.notifyItemChanged(index)
            }
        }

        val measureType = args().measureType
        // This is null when no temperature unit is stored. The cast throws if the first entry is
        // not a TemperatureUnit.
        val currentUnit = viewModel.settingsRepository.temperatureUnits.firstOrNull() as TemperatureUnit?

        val units = toUnitItems(requireContext(), UnitEnum.unitsFor(measureType)).toMutableList().apply {

            if (args().includeTemperature) {

                val myHeader = UnitHeader(currentUnit)
                val savedUnit = viewModel.settingsRepository.getTemperatureModeUnit(measureType)

                // UnitEnum.none means the temperature header itself is the saved choice, so every
                // unit row is deselected. Otherwise exactly the matching row is selected.
                if (savedUnit == UnitEnum.none) {
                    myHeader.selected = true
                    forEach { it.selected = false }
                } else {
                    forEach { it.selected = it == savedUnit }
                }

                // The header is appended after all unit rows.
                add(myHeader)
            } else {
                val savedUnit = viewModel.settingsRepository.getUnit(measureType)
                forEach { it.selected = it == savedUnit }
            }
        }

        unitAdapter?.submitList(units)

        // The result key must match the "hasPremium" listener registered above, or the unlock
        // never happens.
        binding.actionButton.setOnClickListener {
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

    /**
     * With includeTemperature, any item, header included, goes to saveItem. Otherwise only
     * UnitEnum items are saved, and anything else returns null without saving.
     */
    fun onUnitSelected(item: UnitItem): LiveData<*>? {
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
