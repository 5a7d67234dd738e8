/*
 * Shows and edits one project's own factor. The project id comes from the arguments bundle built
 * by newInstance, setupUI asks the view model to load that project, and the save button follows
 * the view model's input-validity flag. Save parses the typed text and, only when it is a number,
 * stores it and goes back; reset clears the text and stores null for the project.
 */
package com.jalrezo.masterapp.projects.wort_correction.views

import android.os.Bundle
import android.view.View

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentProjectZalraNexBinding
import com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel

class ProjectZalraNexFragment :
    BaseFragment<FragmentProjectZalraNexBinding, ProjectZalraNexViewModel>() {

    var projectId: Int = 0
    override val layoutId = R.layout.fragment_project_wort_correction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments projectId stays 0.
        arguments?.let { projectId = it.getInt(PROJECT_ID_KEY) }
    }

    override fun setupUI(view: View) {
        viewModel.getProject(projectId)
        // The view model posts false for blank text, so the button turns off whenever the field is
        // emptied.
        viewModel.isInputValid.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.saveButtonEnabled.set(true)
            } else {
                viewModel.saveButtonEnabled.set(false)
            }
        }
        setOnClickListener()
    }

    override fun show() {
        super.show()
        mainActivity()?.hideActionBar()
    }

    fun setOnClickListener() {
        binding.closeBtn.setOnClickListener { mainActivity()?.navigateBack() }
        binding.saveButton.setOnClickListener { save() }
        binding.resetButton.setOnClickListener { reset() }
    }

    fun save() {
        // Only a known false stops here; a null value falls through to the parse below, which
        // still skips non-numbers.
        if (viewModel.isInputValid.value == false) {
            return
        }
        val zalraNexFactor = viewModel.zalraNexFactor.toDoubleOrNull()
        zalraNexFactor?.let {
            viewModel.save(projectId, it)
            mainActivity()?.navigateBack()
        }
    }

    fun reset() {
        viewModel.zalraNexFactor = ""
        viewModel.save(projectId, null)
    }

    companion object {
        val PROJECT_ID_KEY = "PROJECT_ID"

        @JvmStatic
        fun newInstance(projectId: Int) = ProjectZalraNexFragment().apply {
            arguments = Bundle().apply { putInt(PROJECT_ID_KEY, projectId) }
        }
    }
}
