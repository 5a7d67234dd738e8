/*
 * A fragment that renders EnergyCalculationScreen with a null argument and, unlike the other
 * settings fragments here, passes no navigate callback. Its NoViewModel comes lazily from
 * viewModels to fill the base class's viewModel property.
 */
package com.jalrezo.masterapp.settings.calculations.general.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.compose.SortDialogHost
import generalcalculations.EnergyCalculationScreen

class EnergyCalculationFragment : SortDialogHost<NoViewModel>() {

    private val viewModelLazy = viewModels<NoViewModel>()

    override val viewModel: NoViewModel
        get() = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        EnergyCalculationScreen(null)
    }
}
