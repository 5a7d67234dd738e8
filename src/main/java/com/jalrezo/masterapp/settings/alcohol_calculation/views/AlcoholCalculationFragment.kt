/*
 * Sets up a settings screen where the user picks an alcohol calculation formula and edits a
 * numeric custom parameter. setupUI wires the parameter field, then feeds one string array of
 * config names into both the selectable list and the stack of description rows. Picking a list
 * item stores the choice in SharedPreferencesUtil and pushes the formula text and custom-parameter
 * flag into the view model. show() sets up the action bar, and hide() asks the view model to save
 * the custom parameter.
 */
package com.jalrezo.masterapp.settings.alcohol_calculation.views

import android.view.View
import android.view.inputmethod.EditorInfo

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.custom_views.custom_section.CustomSectionDescriptionItem
import com.jalrezo.masterapp.custom_views.text_views.KeyboardEditText
import com.jalrezo.masterapp.databinding.FragmentAlcoholCalculationBinding
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class AlcoholCalculationFragment :
    BaseFragment<FragmentAlcoholCalculationBinding, AlcoholCalculationViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_alcohol_calculation

    override fun setupUI(view: View) {
        // Sends keyboard-hide requests raised by the custom edit text to the fragment's own
        // hideKeyboard.
        binding.fragmentAlcoholCustomParameterValue.setListener(object :
            KeyboardEditText.KeyboardEditTextListener {
            override fun hideKeyboard() {
                this@AlcoholCalculationFragment.hideKeyboard()
            }
        })

        // Returning true consumes the Done action; every other action returns false so the default
        // handling still runs.
        binding.fragmentAlcoholCustomParameterValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true
            } else {
                false
            }
        }

        // On focus loss, restore the default when empty or unparsable and clamp to 125..136
        binding.fragmentAlcoholCustomParameterValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) return@setOnFocusChangeListener

            // Empty text is first replaced so the parse below has a number to read.
            if (binding.fragmentAlcoholCustomParameterValue.text.isNullOrEmpty()) {
                binding.fragmentAlcoholCustomParameterValue.setText(FermentationEnum.wineStandardConstant.toString())
            }

            try {
                val value =
                    binding.fragmentAlcoholCustomParameterValue.text.toString().toFloat()
                // For example, "140" becomes "136.0" and "120.5" becomes "125.0", while "130" is
                // left as typed.
                if (value < 125f) {
                    binding.fragmentAlcoholCustomParameterValue.setText("125.0")
                } else if (value > 136f) {
                    binding.fragmentAlcoholCustomParameterValue.setText("136.0")
                }
            } catch (e: NumberFormatException) {
                // Reached when the text is not a float, such as a lone "-" or ".".
                binding.fragmentAlcoholCustomParameterValue.setText(FermentationEnum.wineStandardConstant.toString())
            }
        }

        binding.learnMoreButton.setOnClickListener {
            onLearnMoreClicked()
        }

        // The list and the description rows both come from this one array, so they share its
        // order.
        val units = resources.getStringArray(R.array.alcoholCalculationFormula).asList()

        setupRecyclerView(units)

        setupDescription(units)
    }

    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.alcohol_calculation))
    }

    override fun hide() {
        super.hide()
        // Runs after the base hide, so leaving the screen also triggers saving the parameter.
        viewModel.saveCustomParameter()
    }

    /**
     * Assigned only in setupRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alcoholCalculationRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<FermentationEnum>

    fun setupRecyclerView(units: List<String>) {
        alcoholCalculationRecyclerViewAdapter = LayoutFormSelectionRecyclerViewAdapter(
            requireContext(),
            object : BaseAdapter.ClickListener<FermentationEnum> {
                override fun onItemClicked(item: FermentationEnum) {
                    HapticEvent.post()
                    // The selection is stored before the view-model fields are refreshed from the
                    // chosen item.
                    SharedPreferencesUtil.alcoholCalculationFormula = item
                    viewModel.currentFormula.set(
                        FermentationMethodsFactory.getMethod(item, MeasureType.densitymeter).alcoholCalulationTextFull
                    )
                    viewModel.currentUnitSupportsCustomParameter.set(viewModel.currentUnitSupportsCustomParameter())
                }
            }
        )

        binding.formSelection.recyclerView.setAdapter(alcoholCalculationRecyclerViewAdapter)

        // The item whose id equals the stored formula's configName starts out checked.
        val items = getItems(units, SharedPreferencesUtil.alcoholCalculationFormula.configName)

        alcoholCalculationRecyclerViewAdapter.submitList(items)

        binding.formSelection.recyclerView.applyCustomDivider()
    }

    private fun getItems(
        units: List<String>,
        checkedId: String,
    ): List<FermentationEnum> {
        val items = FermentationEnum.ofConfigNames(units)

        items.forEach {
            // Sets the flag on every item, so at most the matching id is marked and none is marked
            // if nothing matches.
            it.selected = it.id == checkedId
        }

        return items
    }

    fun setupDescription(units: List<String>) {
        val linearLayout = binding.fragmentAlcoholCalculationDescriptionLinearLayout

        // Each entry appends a new row, so calling this again would add a second set of rows.
        units.forEach { unitString ->
            val unit =
                FermentationMethodsFactory
                    .getMethod(
                        FermentationEnum.ofConfigName(unitString), MeasureType.densitymeter
                    )
            val title = unit.alcoholCalulationTextFull
            val description = unit.unitDescription
            linearLayout.addView(
                CustomSectionDescriptionItem(
                    requireContext(), title, description
                )
            )
        }
    }

    private fun onLearnMoreClicked() {
        // Opens the link string from resources outside the app.
        IntentUtil.openLinkExternal(getString(R.string.alcoholCalculationFormulasLearnMoreLink), activity)
    }
}
