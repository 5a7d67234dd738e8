/*
 * Fills the input field with the stored standard by waiting for the flow's first value, which must
 * be a Number, and writing it formatted.
 */
package app.ui.fermentation

import androidx.compose.runtime.MutableState
import com.jalrezo.masterapp.extensions.stringify as formatNumber
import kotlinx.coroutines.flow.first

internal suspend fun InitialStandardLoader(
    wineStandardInput: MutableState<String>,
    viewModel: WineStandardViewModel
) {
    val initialStandard = viewModel.wineStandardFlow.first() as Number
    wineStandardInput.value = initialStandard.formatNumber()
}
