package settings.measureunit.model

import androidx.lifecycle.LiveDataScope
import app.result.ResultState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import measureunits.MeasureUnitConfigViewModel

/**
 * Stores a value for the unit's configurable parameter (where the measuring code reads it), starts a sync and
 * reports the stored value.
 */
class SaveManualValueAction(
    private val viewModel: MeasureUnitConfigViewModel,
    private val unit: UnitEnum,
    private val value: Float,
) : suspend (LiveDataScope<ResultState<Float>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<ResultState<Float>>) {
        SharedPreferencesUtil.setCustomParameterOfUnit(value = value, unit = unit)
        viewModel.syncService.sync()
        scope.emit(ResultState.success(value))
    }
}
