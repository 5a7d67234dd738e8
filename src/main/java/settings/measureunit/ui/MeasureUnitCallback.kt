package settings.measureunit.ui

import app.result.ResultState
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * The configuration dialog's observer of a save (written from `MeasureUnitClickListener`, kind 2: the reset): the
 * field shows the value that is stored once the save has ended, the new one or, after a failure, the one before.
 */
class MeasureUnitCallback(
    private val fragment: MeasureUnitConfigurationDialogFragment,
    private val mode: Int
) : (ResultState<Float>) -> Unit {

    override fun invoke(result: ResultState<Float>) {
        if (result.isLoading()) return
        val stored = SharedPreferencesUtil.customParameterOfUnit(fragment.args.measureUnit)
        fragment.viewModel.setManualValue(fragment.format.format(result.data ?: stored))
    }
}
