/*
 * A fragment whose UI is the calculations settings screen. The screen receives this fragment's
 * navigate function as a callback, so any navigation it asks for is carried out by this host.
 */
package com.jalrezo.masterapp.settings.calculations

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import calculationsettings.CalculationsSettingsScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.compose.SortDialogHost

class CalculationsSettingsFragment : SortDialogHost<NoViewModel>() {

    private val viewModelLazy = viewModels<NoViewModel>()

    /**
     * This satisfies the base class's viewModel property with a lazily created NoViewModel.
     */
    override val viewModel: NoViewModel
        get() = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        CalculationsSettingsScreen(
            navigate = this::navigate
        )
    }
}
