package com.jalrezo.masterapp.projects.wort_correction

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import zalranex.ui.BaseEntity
import zalranex.ui.ProjectZalraNexFragmentArgs
import zalranex.ui.ZalraNexScreen

class ProjectZalraNexFragment :
    BaseEntity<NoViewModel>() {

    @Composable
    override fun ComposeView() {
        // The navArgs delegate reads the arguments bundle on first access, so this screen must be
        // reached through a navigation action that supplies the project id.
        val arguments: ProjectZalraNexFragmentArgs = uiStateProvider

        // The closing callback pops this destination off the back stack.
        ZalraNexScreen(
            arguments.projectId,
            null,
            { findNavController().navigateUp() }
        )
    }

    override val viewModel: NoViewModel by viewModels()

    override fun hideNavigationBar() = false

    private val uiStateProvider: ProjectZalraNexFragmentArgs by navArgs()

}
