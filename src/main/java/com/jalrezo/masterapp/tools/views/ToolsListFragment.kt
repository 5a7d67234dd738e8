package com.jalrezo.masterapp.tools.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.tools.measure.ToolList
import app.ui.compose.SortDialogHost
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * The fragment-scoped NoViewModel is what the sort dialog host receives as its SortingViewModel.
 */
class ToolsListFragment : SortDialogHost<NoViewModel>() {
    private val viewModel : NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // ToolList gets navigateToDetail as its callback.
        ToolList(this::navigateToDetail)
    }

    override fun getViewModel(): SortingViewModel = viewModel
}
