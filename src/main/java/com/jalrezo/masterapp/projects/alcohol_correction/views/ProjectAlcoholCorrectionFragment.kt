/*
 * Lets the user pick the refractometer correction formula for one project, or reset to the
 * app-wide formula. The candidate formulas come from config names in a string array resource. The
 * recycler list is built once the project loads, with its initial selection taken from the
 * project's own method or else from the app's default. The description section lists every
 * candidate formula and does not depend on the selection. Clicking an item saves it through the
 * view model at once. Reset clears the project's choice and reselects the app default.
 */
package com.jalrezo.masterapp.projects.alcohol_correction.views

import android.os.Bundle
import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.custom_views.custom_section.CustomSectionDescriptionItem
import com.jalrezo.masterapp.databinding.FragmentProjectAlcoholCorrectionBinding
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.projects.alcohol_correction.viewmodels.ProjectAlcoholCorrectionViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class ProjectAlcoholCorrectionFragment :
    BaseFragment<FragmentProjectAlcoholCorrectionBinding, ProjectAlcoholCorrectionViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_project_alcohol_correction

    /**
     * This is assigned only inside the loadProject observer. reset therefore relies on the project
     * having loaded before the reset button is pressed.
     */
    lateinit var alcoholCorrectionRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<FermentationEnum>
    var projectId: Int = 0

    companion object {
        val PROJECT_ID_KEY = "PROJECT_ID"

        @JvmStatic
        fun newInstance(projectId: Int): ProjectAlcoholCorrectionFragment {
            val fragment = ProjectAlcoholCorrectionFragment()
            val args = Bundle()
            args.putInt(PROJECT_ID_KEY, projectId)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            projectId = it.getInt(PROJECT_ID_KEY)
        }
    }

    override fun setupUI(view: View) {
        setOnClickListener()

        val units = FermentationEnum.ofConfigNames(
            resources.getStringArray(R.array.refractometerCorrectionFormula).asList()
        )

        setupRecyclerView(units)
        setupDescription(units)
    }

    fun setOnClickListener() {
        binding.closeBtn.setOnClickListener {
            mainActivity()?.navigateBack()
        }

        binding.resetButton.setOnClickListener {
            reset()
        }
    }

    fun reset() {
        HapticEvent.post()
        viewModel.updateFermentationMethod(null)
        // The adapter is given the config name of the app-wide formula, matching the null that was
        // just saved for the project.
        alcoholCorrectionRecyclerViewAdapter.selectItemById(
            SharedPreferencesUtil.refractometerCorrectionFormula.configName
        )
    }

    fun setupRecyclerView(units: List<FermentationEnum>) {
        // Each call to loadProject creates a new LiveData that emits once per load, so this
        // observer builds a fresh adapter each time it runs.
        viewModel.loadProject(projectId).observe(viewLifecycleOwner) {
            alcoholCorrectionRecyclerViewAdapter =
                LayoutFormSelectionRecyclerViewAdapter(requireContext(), onItemClicked)
            binding.formSelection.recyclerView.adapter = alcoholCorrectionRecyclerViewAdapter

            val initialSelected =
                it.fermentationMethod ?: SharedPreferencesUtil.refractometerCorrectionFormula
            // selected lives on the enum constants, so the flag is shared wherever these
            // constants are used. At most one entry is marked; none is marked if initialSelected
            // is not in units.
            units.forEach { fermentationEnum ->
                fermentationEnum.selected = fermentationEnum == initialSelected
            }

            alcoholCorrectionRecyclerViewAdapter.submitList(units)

            binding.formSelection.recyclerView.applyCustomDivider()
        }
    }

    fun setupDescription(units: List<FermentationEnum>) {
        val linearLayout = binding.alcoholCalculationDescriptionLinearLayout
        // Each unit is described as if measured by refractometer. addView appends, so running this
        // a second time on the same view would list every description twice.
        for (fermentationEnum in units) {
            val method =
                FermentationMethodsFactory.getMethod(fermentationEnum, MeasureType.refractometer)

            linearLayout.addView(
                CustomSectionDescriptionItem(
                    requireContext(),
                    method.alcoholCalulationTextFull,
                    method.unitDescription
                )
            )
        }
    }

    private val onItemClicked = object : BaseAdapter.ClickListener<FermentationEnum> {
        override fun onItemClicked(item: FermentationEnum) {
            HapticEvent.post()
            // The choice is saved right away, so there is no separate confirm step.
            viewModel.updateFermentationMethod(item)
        }
    }
}
