/*
 * Runs as a liveData block that saves the chosen unit, not the default unit, for a densitymeter or
 * refractometer. It then syncs without throttle and emits once, in that order.
 */
package app.measure3

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem

class UnitSaveCollector(
    private val measurement: LayoutFormSelectionItem,
    private val type: MeasureType,
    private val store: SettingsSyncStore
) : suspend (LiveDataScope<Unit>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Unit>) = store.run {
        // A selection that is not a UnitEnum is stored as UnitEnum.none.
        val unit = measurement as? UnitEnum ?: UnitEnum.none

        when (type) {
            MeasureType.densitymeter -> dataStoreRepository.saveDensityMeterUnit(unit)
            MeasureType.refractometer -> dataStoreRepository.saveRefractometerUnit(unit)
            else -> {}
        }
        syncService.syncWithoutThrottle()
        scope.emit(Unit)
    }
}
