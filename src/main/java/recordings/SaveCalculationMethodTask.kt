package recordings

import app.brewing.project.AbvReading
import app.zenmevan.ZenmeVanViewModel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod

/**
 * Stores an ABV recording with its new calculation method (written from `MultiCallbackAdapter` kind 26, which
 * launches it on the view model's IO context) and reloads the detail.
 */
class SaveCalculationMethodTask(
    private val viewModel: ZenmeVanViewModel,
    private val zenmeVan: AbvReading,
    private val method: ABVCalculationMethod,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) {
    suspend operator fun invoke() {
        zenmeVan.method = method
        if (zenmeVan.syncState != SyncState.created) zenmeVan.syncState = SyncState.modified
        viewModel.zenmeVanRepository.dao.update(zenmeVan)
        viewModel.recordingId.postValue(zenmeVan.id)
    }
}
