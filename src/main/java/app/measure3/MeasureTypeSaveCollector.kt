/*
 * Runs as a liveData block that stores the default unit for a densitymeter or refractometer, then
 * syncs, then emits once.
 */
package app.measure3

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

class MeasureTypeSaveCollector(
    private val type: MeasureType,
    private val store: SettingsSyncStore,
    private val unit: UnitEnum
) : suspend (LiveDataScope<Unit>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Unit>) = store.run {
        when (type) {
            MeasureType.densitymeter -> dataStoreRepository.saveDensityMeterDefaultUnit(unit)
            MeasureType.refractometer -> dataStoreRepository.saveRefractometerDefaultUnit(unit)
            else -> {}
        }
        // Other measure types save nothing but still get the sync and the emit.
        syncService.syncWithoutThrottle()
        scope.emit(Unit)
    }
}
