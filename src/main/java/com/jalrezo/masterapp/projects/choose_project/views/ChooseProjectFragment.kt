/*
 * Shows the user's projects so one can be picked for the given measure type, and offers to create
 * a new one. The measure type and the save-to-all flag travel in the arguments bundle built by
 * newInstance and are read back in onCreate before setupUI runs, while the callback is set
 * directly on the instance. Picking a row, or finishing a new project in the AddProjectFragment
 * overlay, sends the project id to the callback and navigates back. Closing reports onCancel
 * instead.
 */
package com.jalrezo.masterapp.projects.choose_project.views

import android.os.Bundle
import android.view.View
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormSingleTextElement
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.databinding.FragmentChooseProjectBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.add_project.views.AddProjectFragment
import com.jalrezo.masterapp.projects.add_project.views.AddProjectInterface
import com.jalrezo.masterapp.projects.choose_project.viewmodels.ChooseProjectViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class ChooseProjectFragment : BaseFragment<FragmentChooseProjectBinding, ChooseProjectViewModel>() {
    override val layoutId = R.layout.fragment_choose_project
    var measureType = MeasureType.none
    var possibleToSaveToAll = false
    var callback: ChooseProjectInterface? = null

    /**
     * Treats a newly created project as the chosen one, so creating from here both selects it and
     * closes the chooser.
     */
    private val addProjectInterface = object : AddProjectInterface {
        override fun onCreatedBatch(projectId: Int) {
            callback?.onChosen(projectId)
            mainActivity()?.navigateBack()
        }

        override fun onCancelled() {
            // Nothing to do; the chooser stays open.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            measureType = MeasureType.ofName(bundle.getString(MEASURE_TYPE_KEY))
            possibleToSaveToAll = bundle.getBoolean(ALL_MEASURE_TYPE_POSSIBLE_TO_STORE)
        }
    }

    companion object {
        val MEASURE_TYPE_KEY = "MEASURE_TYPE_KEY"
        val ALL_MEASURE_TYPE_POSSIBLE_TO_STORE = "ALL_MEASURE_TYPE_POSSIBLE_TO_STORE"

        /**
         * The measure type is stored by its name, which onCreate turns back into a MeasureType
         * with ofName; the callback cannot go in the bundle, so it is assigned to the instance.
         */
        fun newInstance(measureType: MeasureType, possibleToStoreToAll: Boolean = false, callback: ChooseProjectInterface? = null) : ChooseProjectFragment {
            val fragment = ChooseProjectFragment()
            val bundle = Bundle()
            bundle.putString(MEASURE_TYPE_KEY, measureType.name)
            bundle.putBoolean(ALL_MEASURE_TYPE_POSSIBLE_TO_STORE, possibleToStoreToAll)

            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    override fun setupUI(view: View) {
        binding.createProjectButton.setOnClickListener {
            // Each click starts a new observation of the value from onCreateProjectClicked, which
            // is compared with the project limit. A non-premium user at or above
            // MAX_NR_OF_PROJECTS is sent to the premium screen instead of the add form.
            viewModel.onCreateProjectClicked().observe(viewLifecycleOwner) {
                if (it >= Constants.Premium.MAX_NR_OF_PROJECTS && !SharedPreferencesUtil.getIsPremiumMember()) {
                    mainActivity()?.showPremiumFragment()
                } else {
                    val fragment = AddProjectFragment.newInstance(measureType, addProjectInterface)
                    mainActivity()?.addOverlayFragment(fragment)
                }
            }
        }

        binding.layoutTopNavigationBackButtonIv.setOnClickListener { close() }

        viewModel.projects.observe(viewLifecycleOwner) { projects ->
            projects.forEach { project ->
                val element = CustomFormSingleTextElement(requireContext(), project.name)

                // A project can be picked when it has no measure type, has the requested one, or
                // possibleToSaveToAll is set. For example, when the chooser is opened for one
                // type, a project tied to another type is disabled unless saving to all is
                // allowed.
                if (project.measureType != MeasureType.none && project.measureType != measureType && !possibleToSaveToAll) {
                    element.disable()
                } else {
                    element.setOnClickListener {
                        callback?.onChosen(project.id)
                        mainActivity()?.navigateBack()
                    }
                }

                binding.fragmentChooseProjectProjectsContainer.addView(element)

                // Puts dividers only between rows, not after the last one. An empty list adds no
                // rows and no dividers.
                if (project != projects.last()) {
                    binding.fragmentChooseProjectProjectsContainer.addView(CustomFormElementDivider(requireContext()))
                }
            }
        }
    }

    override fun show() {
        super.show()

        mainActivity()?.setStatusBarColor(R.color.topNavigationBarBackground)
    }

    /**
     * Used by the back button; the cancel is reported before leaving, so the caller learns that
     * nothing was chosen.
     */
    fun close() {
        callback?.onCancel()
        mainActivity()?.navigateBack()
    }
}
