/*
 * Hosts the tool list in Compose and, when the list reports a picked tool, navigates to that
 * tool's destination.
 */
package com.jalrezo.masterapp.tools.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.tools.measure.ToolList
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.Tool

class ToolsListFragment : SortDialogHost<NoViewModel>() {
    /**
     * NoViewModel is scoped to this fragment through viewModels().
     */
    override val viewModel : NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The bound reference makes each selection in the list run navigateToDetail on this
        // fragment instance.
        ToolList(this::navigateToDetail)
    }

    /** Opens the chosen tool's screen: its destination in the tools graph. */
    fun navigateToDetail(tool: Tool<*, *>) {
        findNavController().navigate(tool.navigation)
    }
}
