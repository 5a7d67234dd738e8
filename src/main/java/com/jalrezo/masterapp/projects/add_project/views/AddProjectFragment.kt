/*
 * Shows the add-project form and wires its buttons, device tabs and shared style icon to
 * AddProjectViewModel. The measure type comes from the arguments in onCreate. setupDevicesTab may
 * replace it with the saved tab preference, and from then on it follows the selected tab. Create
 * passes it to the view model together with the shared style icon. When the view model posts the
 * new id, the fragment notifies the callback, shows a popup and navigates back. Cancel also
 * notifies the callback before closing.
 */
package com.jalrezo.masterapp.projects.add_project.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentAddProjectBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.extensions.setupDevicesTab
import com.jalrezo.masterapp.projects.add_project.viewmodels.AddProjectViewModel
import com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel
import com.jalrezo.masterapp.utils.Config
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.google.android.material.tabs.TabLayout

class AddProjectFragment : BaseFragment<FragmentAddProjectBinding, AddProjectViewModel>() {

    override val layoutId: Int = R.layout.fragment_add_project

    // VARIABLES

    companion object {
        const val MEASURE_TYPE_KEY = "MEASURE_TYPE"

        fun newInstance(measureType: MeasureType, callback: AddProjectInterface?) =
            AddProjectFragment().apply {
                arguments = Bundle().apply {
                    // The measure type travels as its enum name so it stays in the arguments
                    // bundle, and onCreate reads it back with MeasureType.ofName.
                    putString(MEASURE_TYPE_KEY, measureType.name)
                }

                // The callback is not in the bundle, so a fragment the system recreates has a null
                // callback, which the safe calls below tolerate.
                this.callback = callback
            }
    }

    private val sharedViewModel by activityViewModels<SharedAddProjectViewModel>()

    var measureType: MeasureType = MeasureType.none

    var callback: AddProjectInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            measureType = MeasureType.ofName(it.getString(MEASURE_TYPE_KEY))
        }
    }

    // LIFECYCLE

    override fun setupUI(view: View) {
        setupSharedViewModel()
        setupClickListeners()
        setupObservers()
        setupDevicesTab()
    }

    // SETUP

    private fun setupSharedViewModel() {
        // The shared view model is activity-scoped, so clear a style left over from an earlier flow.
        sharedViewModel.styleIconName = null

        binding.sharedViewModel = sharedViewModel
    }

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener { onBackButtonTapped() }
        binding.projectStyle.root.setOnClickListener { onProjectStyleIconTapped() }
        binding.createButton.setOnClickListener { viewModel.onCreateClicked(measureType, sharedViewModel.styleIconName) }
    }

    private fun setupObservers() {
        // The form closes only after the insert has finished and the id has been posted.
        viewModel.createProject.observe(viewLifecycleOwner) {
            callback?.onCreatedBatch(it)

            val text = getString(R.string.batch_name_created, viewModel.batchName)
            addGlobalPopup(text)
            close()
        }
    }

    private fun setupDevicesTab() {
        val tabLayout = binding.tabLayout
        tabLayout.setupDevicesTab(requireContext())

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Maps the tab's visible title back to a measure type, so the tab titles must
                // match what MeasureType.ofTitle recognises.
                measureType = MeasureType.ofTitle((tab?.text ?: "").toString(), requireContext())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // With no type from the arguments, the saved tab preference is preselected, and the device
        // switch is shown only if both device kinds can be connected. A type given by the caller
        // hides the switch.
        if (measureType == MeasureType.none) {
            val preference = SharedPreferencesUtil.devicesTabPreference()
            viewModel.defaultItem.set(preference)
            measureType = preference
            viewModel.showDeviceSegmentedControl.set(Config.bool(R.bool.canConnectToSmartRef1, requireContext()) && Config.bool(R.bool.canConnectToEasyDens2, requireContext()))
        } else {
            viewModel.showDeviceSegmentedControl.set(false)
        }
    }

    // ACTIONS

    private fun onBackButtonTapped() {
        callback?.onCancelled()
        close()
    }

    private fun onProjectStyleIconTapped() {
        mainActivity()?.addOverlayFragment(ChooseProjectStyleIconFragment())
    }

    private fun close() {
        hideKeyboard()
        mainActivity()?.navigateBack()
    }
}
