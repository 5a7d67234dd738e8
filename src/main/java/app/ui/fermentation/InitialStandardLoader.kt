package app.ui.fermentation

import androidx.compose.runtime.MutableState
import app.format.formatNumber
import kotlinx.coroutines.flow.first

internal suspend fun InitialStandardLoader(
    wineStandardInput: MutableState<String>,
    viewModel: WineStandardViewModel
) {
    // Suspends until the repository emits, then reads that single value. Later changes do not
    // refill the field.
    val initialStandard = viewModel.dataStoreRepository.wineStandardFlow.first()
    wineStandardInput.value = initialStandard.formatNumber()
}
