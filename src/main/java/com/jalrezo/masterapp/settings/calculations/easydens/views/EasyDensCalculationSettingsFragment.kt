/*
 * A fragment that shows the easydens MainContent composable, passing its own navigate function and
 * null as the second argument. Its NoViewModel comes lazily from viewModels on first access.
 */
package com.jalrezo.masterapp.settings.calculations.easydens.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.compose.SortDialogHost
import easydens.MainContent

class EasyDensCalculationSettingsFragment : SortDialogHost<NoViewModel>() {

    private val viewModelLazy = viewModels<NoViewModel>()

    override val viewModel: NoViewModel
        get() = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        MainContent(
            this::navigate,
            null
        )
    }
}
