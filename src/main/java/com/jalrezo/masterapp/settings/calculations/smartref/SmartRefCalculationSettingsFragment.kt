package com.jalrezo.masterapp.settings.calculations.smartref

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * The SmartRef calculation settings (written from `DeferredValueLambda` kind 15, its view-model owner, as its
 * EasyDens and general counterparts): its title. No destination of the graph names it.
 */
class SmartRefCalculationSettingsFragment : SortDialogHost<NoViewModel>() {
    private val viewModelLazy = viewModels<NoViewModel>()

    override val viewModel: NoViewModel
        get() = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        Text(stringResource(R.string.smartref), Modifier.padding(16.dp))
    }
}
