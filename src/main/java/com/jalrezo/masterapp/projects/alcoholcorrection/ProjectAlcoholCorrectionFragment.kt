/*
 * Shows ProjectScreen for the project passed in the navigation arguments. Closing the screen
 * navigates up. Dragging the sheet is turned off, and the view model slot holds NoViewModel.
 */
package com.jalrezo.masterapp.projects.alcoholcorrection

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import correction.BaseFormulaFragment
import correction.ProjectArgs
import app.formula.ui.ProjectScreen

class ProjectAlcoholCorrectionFragment : BaseFormulaFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()
    private val dataArgs: ProjectArgs by navArgs()

    @Composable
    override fun ComposeView() {
        ProjectScreen(dataArgs.project, onClose = { findNavController().navigateUp() })
    }

    override val isDraggable: Boolean
        get() = false
}
