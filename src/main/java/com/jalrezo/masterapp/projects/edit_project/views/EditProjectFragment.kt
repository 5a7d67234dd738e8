/*
 * Screen for editing an existing project. It wires the close, save and style-icon buttons, then
 * observes the project loaded by `projectId`. The project's style icon goes into the
 * activity-scoped shared view model, and its name and notes go into this fragment's view model.
 * Saving goes back only after the save result emits. Cancelling goes back at once, and both paths
 * notify `callback`.
 */
package com.jalrezo.masterapp.projects.edit_project.views

import android.view.View
import androidx.fragment.app.activityViewModels

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentEditProjectBinding
import com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel
import com.jalrezo.masterapp.projects.add_project.views.ChooseProjectStyleIconFragment
import com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel

class EditProjectFragment: BaseFragment<FragmentEditProjectBinding, EditProjectViewModel>() {

    override val layoutId = R.layout.fragment_edit_project
    /**
     * Must be set before `setupUI` runs, because both loading and saving read it; 0 is only the
     * default.
     */
    var projectId = 0

    var callback: EditProjectInterface? = null

    private val sharedViewModel: SharedAddProjectViewModel by activityViewModels()


    override fun setupUI(view: View) = with(binding) {
        binding.sharedViewModel = this@EditProjectFragment.sharedViewModel

        closeButton.setOnClickListener { onCancelClicked() }

        saveButton.setOnClickListener { onFinishClicked() }

        projectStyle.root.setOnClickListener { onProjectStyleIconTapped() }

        // A null project clears the icon and notes and sets the name to an empty string.
        this@EditProjectFragment.viewModel.loadProject(projectId).observe(viewLifecycleOwner) { project ->
            this@EditProjectFragment.sharedViewModel.styleIconName = project?.styleIconName
            this@EditProjectFragment.viewModel.nameOfBatch = project?.name.orEmpty()
            this@EditProjectFragment.viewModel.noteOfBatch = project?.notes
        }
    }


    override fun show() {
        super.show()
        mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
    }

    private fun onFinishClicked() {
        // Only an explicit false blocks saving, so a null validity value still lets the save go
        // ahead.
        if (viewModel.isInputValid.value == false) return

        // Finish, keyboard hiding and navigation all wait for the returned LiveData to emit, so a
        // save that never emits leaves the screen open.
        viewModel.onFinishClicked(projectId, sharedViewModel.styleIconName).observe(viewLifecycleOwner) {
            callback?.onFinish()
            hideKeyboard()
            mainActivity()?.navigateBack()
        }
    }

    private fun onCancelClicked() {
        callback?.onCancel()
        hideKeyboard()
        mainActivity()?.navigateBack()
    }

    private fun onProjectStyleIconTapped() {
        mainActivity()?.addOverlayFragment(ChooseProjectStyleIconFragment())
    }



}
