package settings.measureunit.model

import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [unit] as the chosen unit of its measure type (what `getDefaultUnit` and the measuring code
 * read back), then starts a sync. Written from its callers (`DispatchAdapter` kind 19,
 * `MeasureUnitResultHandler` mode 0).
 */
class UpdateSelectedUnitAction(
    private val unit: UnitEnum,
    private val viewModel: MeasureUnitViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (unit.measureType) {
            MeasureType.densitymeter -> viewModel.repository.saveDensityMeterDefaultUnit(unit)
            MeasureType.refractometer -> viewModel.repository.saveRefractometerDefaultUnit(unit)
            else -> return
        }
        viewModel.syncService.sync()
    }
}
