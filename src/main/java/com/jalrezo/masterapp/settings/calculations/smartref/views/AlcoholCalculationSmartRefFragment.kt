/*
 * Shows the refractometer correction formulas named in a string resource array as a selectable
 * list, with one description row per formula below it. setupUI reads the array once and passes it
 * to both setupRecyclerView and setupDescription. The list's initial selection comes from the
 * formula stored in SharedPreferencesUtil, and tapping an item writes that formula back there. The
 * action bar and title are set each time the fragment is shown.
 */
package com.jalrezo.masterapp.settings.calculations.smartref.views

import android.view.View
import android.widget.LinearLayout
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.custom_views.custom_section.CustomSectionDescriptionItem
import com.jalrezo.masterapp.databinding.FragmentAlcoholCalculationSmartRefBinding
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.AlcoholCalculationSmartRefViewModel
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class AlcoholCalculationSmartRefFragment :
    BaseFragment<FragmentAlcoholCalculationSmartRefBinding, AlcoholCalculationSmartRefViewModel>() {

    override val layoutId: Int = R.layout.fragment_alcohol_calculation_smart_ref
    lateinit var alcoholCorrectionRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<FermentationEnum>

    /**
     * A tap gives haptic feedback and persists the tapped formula; it does not change the
     * adapter's list or the items' selected flags.
     */
    private val onItemClicked = object : BaseAdapter.ClickListener<FermentationEnum> {
        override fun onItemClicked(item: FermentationEnum) {
            HapticEvent.post()
            SharedPreferencesUtil.refractometerCorrectionFormula = item
        }
    }

    override fun setupUI(view: View) {
        val array =
            resources.getStringArray(R.array.refractometerCorrectionFormula)
                .asList()

        setupRecyclerView(array)
        setupDescription(array)

        binding.learnMoreButton.setOnClickListener { onLearnMoreClicked() }
    }

    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.alcohol_calculation))
    }

    fun setupRecyclerView(units: List<String>) {
        alcoholCorrectionRecyclerViewAdapter = LayoutFormSelectionRecyclerViewAdapter(
            requireContext(),
            clickListener = onItemClicked,
        )
        binding.formSelection.recyclerView.adapter = alcoholCorrectionRecyclerViewAdapter

        // This is the stored formula's configName, which getItems compares with each item's id.
        var selected = SharedPreferencesUtil.refractometerCorrectionFormula.configName

        val items = getItems(units, selected)

        alcoholCorrectionRecyclerViewAdapter.submitList(items)

        binding.formSelection.recyclerView.applyCustomDivider()
    }


    fun setupDescription(units: List<String>) {
        val linearLayout: LinearLayout =
            binding.alcoholCalculationDescriptionLinearLayout

        // One description row is appended per array entry, in array order; existing children of
        // the layout are not removed first.
        units.forEach { unit ->
            val calculationFormula =
                FermentationMethodsFactory.getMethod(FermentationEnum.ofConfigName(unit), MeasureType.refractometer)
            val description: String = calculationFormula.alcoholCalulationTextFull
            val unitSign = calculationFormula.unitDescription

            linearLayout.addView(
                CustomSectionDescriptionItem(
                    requireContext(),
                    description,
                    unitSign
                )
            )
        }
    }

    private fun getItems(
        units: List<String>,
        selected: String
    ): List<FermentationEnum> {

        // The apply block changes the selected flag on each returned enum and returns the same
        // list. Example: with entries "a" and "b" and a stored id of "b", "a" gets false and "b"
        // gets true.
        return FermentationEnum
            .ofConfigNames(units)
            .apply {
                this.forEach { it.selected = it.id == selected }
            }
    }

    /**
     * Opens the help article outside the app through the hosting activity.
     */
    private fun onLearnMoreClicked() {
        IntentUtil.openLinkExternal(
            "https://help.example/articles/alcohol-calculation",
            activity,
        )
    }
}
