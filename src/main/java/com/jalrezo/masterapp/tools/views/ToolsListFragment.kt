package com.jalrezo.masterapp.tools.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.tools.measure.ToolList
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.Tool

/**
 * The fragment-scoped NoViewModel is what the sort dialog host receives as its SortingViewModel.
 */
class ToolsListFragment : SortDialogHost<NoViewModel>() {
    override val viewModel : NoViewModel by viewModels()

    /**
     * The screen of each tool, by its definition; a tool's screen is named here once it is in the build
     * (ResidualSugarTool: ToolResidualSugarFragment, RefractometerBrixCorrectionTool:
     * ToolRefractometerBrixCorrectionFragment).
     */
    private val toolScreens: Map<Tool<*, *>, () -> Fragment> = mapOf(
    )

    @Composable
    override fun ComposeView() {
        // ToolList gets navigateToDetail as its callback.
        ToolList(this::navigateToDetail)
    }

    /** Opens the chosen tool's screen over the list on the tools tab. */
    fun navigateToDetail(tool: Tool<*, *>) {
        toolScreens[tool]?.invoke()?.let { mainActivity()?.addFragment(it) }
    }
}
