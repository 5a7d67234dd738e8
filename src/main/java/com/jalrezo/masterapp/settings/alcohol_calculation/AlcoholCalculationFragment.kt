/*
 * A fragment that shows the wine standard route with null as its first argument and pops the
 * navigation back stack when back is clicked. Its NoViewModel is obtained lazily.
 */
package com.jalrezo.masterapp.settings.alcohol_calculation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.compose.SortDialogHost as FermentationFragment
import fermentation.wineStandardRoute

class AlcoholCalculationFragment : FermentationFragment<NoViewModel>() {

    private val viewModelLazy = viewModels<NoViewModel>()

    /**
     * The getter reads the viewModels delegate. The fragment-scoped instance is created on first
     * access and reused after that.
     */
    override val viewModel: NoViewModel
        get() = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        wineStandardRoute(
            null,
            onClickBack = { findNavController().popBackStack() }
        )
    }
}
