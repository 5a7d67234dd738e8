/*
 * Settings screen where the user picks measurement units for two device kinds, density meter and
 * refractometer, each shown as a selection list, and edits a unit's numeric parameter in a bottom
 * sheet owned by the main activity. setupUI builds the sheet, both lists and the device tabs, then
 * observes premium status. Choosing a pro unit without premium stores it in
 * viewModel.triedSelectingProUnit and opens the premium screen; when isPremium later turns true,
 * that stored unit is applied and any open configuration is saved. The configurator path runs
 * onMoreOptionClicked, showCustomParameterConfigurator and setupConfiguratorForUnit, and save and
 * reset then persist through SharedPreferencesUtil. viewModel.currentlyEditingUnitEnum marks the
 * unit being edited, and numberFormatter is shared and has its digit limit changed per unit.
 */
package com.jalrezo.masterapp.settings.measurement_unit.views

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.databinding.FragmentMeasurementUnitBinding
import com.jalrezo.masterapp.databinding.LayoutFormSelectionItemBinding
import com.jalrezo.masterapp.databinding.LayoutUnitConfiguratorBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.extensions.setupDevicesTab
import com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel
import com.jalrezo.masterapp.settings.measurement_unit.more_units.views.AppsPromotionFragment
import com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.text.NumberFormat
import kotlin.math.max
import kotlin.math.min

class MeasurementUnitFragment : BaseFragment<FragmentMeasurementUnitBinding, MeasurementUnitViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_measurement_unit

    /**
     * Kept as fields so the premium observer can select a purchased pro unit in the list matching
     * its measure type.
     */
    lateinit var densityUnitsRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<UnitEnum>
    lateinit var refractometerUnitsRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<UnitEnum>

    private val sharedViewModel: SharedPremiumViewModel by activityViewModels()
    /**
     * The container sits in the activity layout and outlives this fragment's views, which is why
     * its children are removed before each use.
     */
    private val unitConfiguratorLayoutId = R.id.activity_main_bottom_sheet_container
    /**
     * Rebuilt every time a unit's configurator opens and released in onDestroyView.
     */
    private var unitConfiguratorBinding: LayoutUnitConfiguratorBinding? = null
    /**
     * Held so the callback can be detached in onDestroyView, because the behavior belongs to the
     * activity's view rather than to this fragment.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Half-expanded also counts as open, so a back press closes the sheet before it leaves the
     * screen.
     */
    override val hasOpenBottomSheet: Boolean
        get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    /**
     * Grouping is off because a grouped value such as "1,234.5" would become "1.234.5" in the save
     * path and fail to parse. The limit of 6 fraction digits applies only until
     * setupConfiguratorForUnit overwrites it with a unit's resolution, and it is never restored.
     */
    private val numberFormatter: NumberFormat by lazy {
        val numberFormatter = NumberFormat.getInstance()
        numberFormatter.isGroupingUsed = false
        numberFormatter.maximumFractionDigits = 6
        numberFormatter.minimumFractionDigits = 0
        numberFormatter
    }

    /**
     * The adapters must exist before the premium observer is registered, because the observer
     * selects items through them.
     */
    override fun setupUI(view: View) {
        setupCustomParameterConfigurator()
        setupDensityUnitsRecyclerView()
        setupRefractometerUnitsRecyclerView()

        with(viewModel) {
            // With no density units the density view is forced off; otherwise it follows the saved
            // tab preference.
            val hasDensitymeterUnits = UnitEnum.densityUnits.isNotEmpty()
            if (!hasDensitymeterUnits) {
                if (showEasyDens.get()) {
                    showEasyDens.set(false)
                }
            } else {
                showEasyDens.set(SharedPreferencesUtil.devicesTabPreference() == MeasureType.densitymeter)
            }
        }

        setUpClickListeners()
        setupDevicesTab()
        // Hide measuring device selection when only one type available
        viewModel.showDeviceSegmentedControl.set(UnitEnum.allMeasureTypesAvailable)

        // Runs again whenever premium status changes, for example after returning from the premium
        // screen with a purchase.
        sharedViewModel.isPremium.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium) {
                if (viewModel.currentlyEditingUnitEnum != null) {
                    // Goes through the normal save path, which clamps, persists and clears the
                    // editing unit.
                    onSaveConfigurationClicked() // Automatically saves and closes the configuration bottom sheet
                }

                // The pending unit is cleared after use so that later emissions do not select it
                // again.
                viewModel.triedSelectingProUnit?.also { proUnit ->
                    UnitEnum.setDefinedUnit(configName = proUnit.configName)
                    val recyclerViewAdapter = when(proUnit.measureType) {
                        // This measure type has no list, so only the stored unit changes.
                        MeasureType.none -> null
                        MeasureType.densitymeter -> densityUnitsRecyclerViewAdapter
                        MeasureType.refractometer -> refractometerUnitsRecyclerViewAdapter
                    }
                    recyclerViewAdapter?.selectItem(proUnit)
                    viewModel.triedSelectingProUnit = null
                }
            }
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.settings_measurement_unit))
    }

    /**
     * Unbinding and removing the callback stop the activity-owned sheet from reaching this
     * fragment's destroyed views.
     */
    override fun onDestroyView() {
        unitConfiguratorBinding?.unbind()
        unitConfiguratorBinding = null
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }
    // region Bottom Sheet: Unit Configurator

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press while the sheet is shown.
        if (hasOpenBottomSheet) {
            hideCustomParameterConfigurator()
            return true
        }
        return false
    }

    override fun closeBottomSheet() {
        hideCustomParameterConfigurator()
    }

    private fun setupCustomParameterConfigurator() {
        // If the container is not found, bottomSheetBehavior stays uninitialized, and any later
        // access to it throws.
        val configurationBottomSheetLayout: LinearLayout? = mainActivity()?.findViewById(unitConfiguratorLayoutId)
        configurationBottomSheetLayout?.apply {
            removeAllViews()
            bottomSheetBehavior = BottomSheetBehavior.from(configurationBottomSheetLayout)
            // The sheet starts hidden every time the screen is set up.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = when (newState) {
                    // A sheet dragged away takes the same hide path as the buttons.
                    BottomSheetBehavior.STATE_HIDDEN -> hideCustomParameterConfigurator()
                    else -> Unit
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            }.also { bottomSheetCallback = it })
        }
    }

    private fun setupConfiguratorForUnit(unitEnum: UnitEnum) {
        val context = context ?: return
        val configurationBottomSheetLayout: LinearLayout = mainActivity()?.findViewById(unitConfiguratorLayoutId) ?: return
        // Clears the previous unit's views and binding before the new layout is inflated.
        configurationBottomSheetLayout.removeAllViews()

        unitConfiguratorBinding?.unbind()
        unitConfiguratorBinding = null

        val configurableParameter = unitEnum.configurableParameter(context)
        viewModel.configurableParameter = configurableParameter
        // Resolution sets the fraction digits; with resolution 2 a stored 1.23456 is shown as
        // "1.23". A unit without a parameter keeps whatever limit was set last.
        configurableParameter?.let { numberFormatter.maximumFractionDigits = it.resolution }
        viewModel.configurableParameterInput = numberFormatter.format(SharedPreferencesUtil.customParameterOfUnit(unit = unitEnum))

        // Inflated straight into the container, and given the view model so the layout reads and
        // writes the input text.
        unitConfiguratorBinding = LayoutUnitConfiguratorBinding.inflate(LayoutInflater.from(context), configurationBottomSheetLayout, true).also {
            it.viewModel = this.viewModel
        }

        unitConfiguratorBinding?.learnMoreButton?.setOnClickListener { onLearnMoreConfigurationClicked() }
        unitConfiguratorBinding?.saveButton?.setOnClickListener { onSaveConfigurationClicked() }
        unitConfiguratorBinding?.resetButton?.setOnClickListener { onResetConfigurationClicked() }
    }

    private fun showCustomParameterConfigurator(unitEnum: UnitEnum) {
        setupConfiguratorForUnit(unitEnum)
        // Set after setup so that save, reset and learn-more act on this unit.
        viewModel.currentlyEditingUnitEnum = unitEnum
        // A sheet that is already fully expanded stays as it is; only a closed one opens half-way.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED && bottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    private fun hideCustomParameterConfigurator() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    // endregion

    // region Devices Tab

    private fun setupDevicesTab() {
        binding.tabLayout.setupDevicesTab(requireContext())
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab title is mapped back to a MeasureType; a missing tab yields an empty
                // title.
                val tabTitle = tab?.text?.toString() ?: ""
                viewModel.showEasyDens.set(MeasureType.ofTitle(tabTitle, requireContext()) == MeasureType.densitymeter)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    // endregion

    fun setUpClickListeners() {
        binding.densityUnits.learnMoreButton.setOnClickListener { onLearnMoreDensityClicked() }
        binding.refractiveIndexUnits.learnMoreButton.setOnClickListener { onLearnMoreNdClicked() }
    }

    private fun onLearnMoreDensityClicked() {
        IntentUtil.openLinkExternal(
            Constants.URLs.EasyDens.MEASURE_UNITS_LEARN_MORE, mainActivity()
        )
    }

    private fun onLearnMoreNdClicked() {
        IntentUtil.openLinkExternal(
            "https://support.example/hc/en-us/articles/measuring-parameters", mainActivity()
        )
    }

    private fun onLearnMoreConfigurationClicked() {
        // Does nothing if no unit is being edited or the unit's parameter has no link.
        val currentUnit = viewModel.currentlyEditingUnitEnum ?: return
        currentUnit.configurableParameter(requireContext())?.learnMoreUrlString?.let { urlString ->
            IntentUtil.openLinkExternal(urlString, mainActivity())
        }
    }

    private fun onSaveConfigurationClicked() {
        val currentUnit = viewModel.currentlyEditingUnitEnum ?: return
        // A decimal comma becomes a point, so "1,5" parses as 1.5; text that still fails to parse
        // saves nothing and leaves the sheet open.
        val floatValue = (viewModel.configurableParameterInput).replace(',', '.').toFloatOrNull() ?: return
        val configurableParameter = currentUnit.configurableParameter(requireContext()) ?: return
        // The sheet closes before the premium check. A locked parameter then saves nothing, and
        // because currentlyEditingUnitEnum stays set, the premium observer saves the typed input
        // after a purchase.
        hideCustomParameterConfigurator()
        if (configurableParameter.requiresPremium && SharedPreferencesUtil.getIsPremiumMember().not()) {
            mainActivity()?.showPremiumFragment()
        } else {
            // Clamps into [minValue, maxValue]; with bounds 0 and 100, 150 becomes 100 and -5
            // becomes 0.
            val checkedValue = max(min(configurableParameter.maxValue, floatValue), configurableParameter.minValue)
            // Writes back the rounded, clamped text so the field matches what is stored.
            val clampedRoundedValueAsString = numberFormatter.format(checkedValue)
            viewModel.configurableParameterInput = clampedRoundedValueAsString
            SharedPreferencesUtil.setCustomParameterOfUnit(value = checkedValue, unit = currentUnit)
            // Clearing the editing unit stops the premium observer from saving it again.
            viewModel.currentlyEditingUnitEnum = null
        }
    }

    private fun onResetConfigurationClicked() {
        val currentUnit = viewModel.currentlyEditingUnitEnum ?: return
        val configurableParameter = currentUnit.configurableParameter(requireContext()) ?: return
        // Reset stores the default at once and keeps the sheet open with the same unit still being
        // edited.
        viewModel.configurableParameterInput = numberFormatter.format(configurableParameter.defaultValue)
        SharedPreferencesUtil.setCustomParameterOfUnit(value = configurableParameter.defaultValue, unit = currentUnit)
    }

    // region Density and Refractometer Units RecyclerView

    private fun setupDensityUnitsRecyclerView() {
        densityUnitsRecyclerViewAdapter = LayoutFormSelectionRecyclerViewAdapter<UnitEnum>(requireContext(), onItemClicked, onMoreOptionSelected = ::onMoreOptionClicked)
        binding.densityUnits.formSelection.recyclerView.adapter = densityUnitsRecyclerViewAdapter
        // Also rebuilds the list's "more units" footer.
        val units = setupSelectionItemsFor(measureType = MeasureType.densitymeter)
        densityUnitsRecyclerViewAdapter.submitList(units)
        binding.densityUnits.formSelection.recyclerView.applyCustomDivider()
    }

    private fun setupRefractometerUnitsRecyclerView() {
        refractometerUnitsRecyclerViewAdapter = LayoutFormSelectionRecyclerViewAdapter<UnitEnum>(requireContext(), onItemClicked, onMoreOptionSelected = ::onMoreOptionClicked)
        binding.refractiveIndexUnits.formSelection.recyclerView.adapter = refractometerUnitsRecyclerViewAdapter
        val units = setupSelectionItemsFor(measureType = MeasureType.refractometer)
        refractometerUnitsRecyclerViewAdapter.submitList(units)
        binding.refractiveIndexUnits.formSelection.recyclerView.applyCustomDivider()
    }

    private val onItemClicked = object : BaseAdapter.ClickListener<UnitEnum> {
        override fun onItemClicked(item: UnitEnum) {
            HapticEvent.post()
            // Navigation items open the promotion screen, pro units go to the premium screen for
            // non-members, and any other unit becomes the defined unit.
            when {
                item.asNavigation() -> onMoreUnitsClicked()
                item.isPro && SharedPreferencesUtil.getIsPremiumMember().not() -> {
                    // Remembered so that the premium observer can apply it once a purchase
                    // succeeds.
                    viewModel.triedSelectingProUnit = item
                    mainActivity()?.showPremiumFragment()
                }
                else -> UnitEnum.setDefinedUnit(item.configName)
            }
        }
    }

    private fun onMoreOptionClicked(unitEnum: UnitEnum) {
        showCustomParameterConfigurator(unitEnum)
    }

    private fun setupSelectionItemsFor(measureType: MeasureType): MutableList<UnitEnum> {
        // Only the unit equal to the stored one is marked selected; if the stored unit is not in
        // the list, none is.
        val selectedUnit = UnitEnum.getDefinedUnit(measureType)
        val unitEnums: MutableList<UnitEnum> = UnitEnum.getUnits(measureType).toMutableList()
        unitEnums.forEach {
            @Suppress("KotlinConstantConditions")
            it.selected = (it == selectedUnit) == true
        }

        val nestedFormLayout = if (measureType == MeasureType.densitymeter) {
            binding.densityUnits
        } else {
            binding.refractiveIndexUnits
        }.formSelection
        // Cleared first so that repeated setup does not stack footers.
        nestedFormLayout.footerLayout.removeAllViews()
        nestedFormLayout.setShowFooter(true)
        val footerViewBinding = LayoutFormSelectionItemBinding.inflate(
            LayoutInflater.from(requireContext()),
            nestedFormLayout.footerLayout,
            true
        )
        footerViewBinding.root.setOnClickListener{ onMoreUnitsClicked() }
        // The footer is a plain navigation row rather than a UnitEnum, and clicking it leads to
        // the same promotion screen as navigation items in the list.
        footerViewBinding.item = object : LayoutFormSelectionItem {
            override val title: String
                get() = getString(R.string.more_units)
            override val description: String = ""
            override val id: String
                get() = "moreUnit"
            override fun asNavigation() = true
            override var selected: Boolean = false
        }
        return unitEnums
    }

    private fun onMoreUnitsClicked() {
        // Opens the promotion screen through the activity's own fragment navigation.
        mainActivity()?.addFragment(AppsPromotionFragment())
    }

    // endregion
}
