package com.jalrezo.masterapp.settings.measurementmode

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.measure.MeasurementModeScreen
import app.measure.MeasurementViewModel
import com.jalrezo.masterapp.projects.recordings.BaseViewModelFragment

/**
 * The navigation generation's measuring-mode screen (`measurementModeFragment`), written from what the first commit
 * names of it (StoreOwnerLambda 14, ViewModelFactoryLambda 10: a Hilt fragment with a view model): it shows
 * MeasurementModeScreen, whose tapped mode is stored where the measuring page reads it (`measuringModeFlow`).
 */
class MeasurementModeFragment : BaseViewModelFragment<MeasurementViewModel>() {
    override val viewModel: MeasurementViewModel by viewModels()

    @Composable
    override fun ComposeView() = MeasurementModeScreen(viewModel)
}
