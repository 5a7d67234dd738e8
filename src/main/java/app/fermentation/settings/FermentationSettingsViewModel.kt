package app.fermentation.settings

import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.flow.MutableStateFlow

/** The fermentation settings' view model (written from its caller, `app/batch/detail/DispatchLambda` kind 18): the formula picked. */
class FermentationSettingsViewModel : ViewModel() {
    val formula = MutableStateFlow<FermentationEnum?>(null)

    suspend fun applyFormula(formula: FermentationEnum) {
        this.formula.emit(formula)
    }
}
