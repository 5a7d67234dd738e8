/*
 * A fragment hosting GeneralCalculationScreen, which receives this fragment's navigate function as
 * its navigation callback and null as its second argument. The NoViewModel property is backed by a
 * lazy viewModels delegate and is created on first read.
 */
package com.jalrezo.masterapp.settings.calculations.general.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.compose.SortDialogHost
import generalcalculations.GeneralCalculationScreen

class GeneralCalculationSettingsFragment : SortDialogHost<NoViewModel>() {

    private val viewModelLazy = viewModels<NoViewModel>()

    override val viewModel: NoViewModel
        get() = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        GeneralCalculationScreen(
            this::navigate,
            null
        )
    }
}
