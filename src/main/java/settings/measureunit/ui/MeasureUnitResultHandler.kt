package settings.measureunit.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.FragmentNavigator
import com.jalrezo.masterapp.enums.UnitEnum
import settings.measureunit.model.UpdateSelectedUnitAction

/**
 * Serves the units screen as a one-argument callback: mode 0 takes the premium flag and, when
 * true, saves and highlights the view model's pending unit; any other mode takes a unit and opens
 * its configuration dialog. It always returns Unit.
 */
class MeasureUnitResultHandler(
    private val fragment: MeasureUnitFragment,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(arg1: Any?): Any {
        when (mode) {
            0 -> {
                val isChecked = arg1 as Boolean
                if (isChecked) {
                    fragment.viewModel.let { viewModel ->
                        viewModel.pendingUnit?.let { unit ->
                            viewModel.viewModelScope.launch(block = UpdateSelectedUnitAction(unit, viewModel))
                            fragment.adapter.selectUnit(unit)
                        }
                    }
                }
            }
            else -> {
                val unit = arg1 as UnitEnum
                FragmentNavigator.navigate(fragment, MeasureUnitToConfigurationDialogAction(unit), null)
            }
        }
        return Unit
    }
}
