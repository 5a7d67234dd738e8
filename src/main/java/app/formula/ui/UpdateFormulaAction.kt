package app.formula.ui

import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.launch

// Stores the chosen formula on the currently loaded project.
internal fun ProjectViewModel.updateFormula(formula: FermentationEnum) {
    // If the project is not loaded yet, the choice is dropped.
    val currentProject = project.value ?: return
    viewModelScope.launch {
        projectRepository.update(currentProject.copy(fermentationMethod = formula))
    }
}
