package app.fermentation.tool

import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.flow.MutableStateFlow

/** The fermentation tool's view model (written from its caller, `app/batch/detail/DispatchLambda` kind 27): the formula picked. */
class FermentationToolViewModel : ViewModel() {
    val formula = MutableStateFlow<FermentationEnum?>(null)

    suspend fun applyFormula(formula: FermentationEnum) {
        this.formula.emit(formula)
    }
}
