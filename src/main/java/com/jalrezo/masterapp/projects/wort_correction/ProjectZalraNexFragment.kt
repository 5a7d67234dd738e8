/*
 * Hosts the ZalraNex correction screen in a fragment with no view model of its own. It passes the
 * project id from the navigation arguments to showZalraNexScreen, and closing the screen navigates
 * up.
 */
package com.jalrezo.masterapp.projects.wort_correction

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import zalranex.ui.CorrectionFragmentBase
import zalranex.ui.ZalraNexFragmentArgs
import zalranex.ui.showZalraNexScreen

class ProjectZalraNexFragment :
    CorrectionFragmentBase<NoViewModel>() {

    @Composable
    override fun ComposeView() {
        // navArgs reads the arguments bundle lazily, so this works only once the fragment has been
        // given its arguments.
        val arguments: ZalraNexFragmentArgs = uiStateProvider

        showZalraNexScreen(
            arguments.projectId,
            onClose = { findNavController().navigateUp() }
        )
    }

    override val viewModel: NoViewModel by viewModels()

    override val isComposeVisible = false

    private val uiStateProvider: ZalraNexFragmentArgs by navArgs()

}
