/*
 * Shows the about screen in a SortDialogHost with no view model, passing each AboutScreen click to
 * the host's navigate.
 */
package com.jalrezo.masterapp.settings.about

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.compose.SortDialogHost
import app.image.AboutScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AboutFragment : SortDialogHost<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        AboutScreen(null, onClick = ::navigate)
    }
}
