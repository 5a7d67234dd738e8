/*
 * Checks the typed standard against 125 to 136 before saving, and counts text that is not a number
 * as wineStandardConstant. When the value is in range, the field is rewritten in formatted form
 * and newWineStandard is saved as the density correction. A sync is then requested, and emit
 * signals success.
 */
package app.ui.fermentation

import com.jalrezo.masterapp.extensions.stringify as formatNumber
import com.jalrezo.masterapp.enums.FermentationEnum

internal suspend fun ValidateStandardLambda(
    viewModel: WineStandardViewModel, newWineStandard: Double, emit: suspend (Unit) -> Unit
) {
    val input = viewModel.inputState.value.toFloatOrNull()
        ?: FermentationEnum.wineStandardConstant
    // Out-of-range input is clamped into the input field and nothing is saved.
    when {
        input < 125.0f -> {
            viewModel.inputState.value = 125.0f.formatNumber()
            return
        }

        input > 136.0f -> {
            viewModel.inputState.value = 136.0f.formatNumber()
            return
        }

        else -> {
            viewModel.inputState.value = input.formatNumber()
        }
    }

    // Saves the caller's parsed value rather than input; both come from the same field text.
    viewModel.dataStoreRepository.saveDensityCorrection(
        newWineStandard.toFloat()
    )
    viewModel.syncService.requestSync()
    emit(Unit)
}
