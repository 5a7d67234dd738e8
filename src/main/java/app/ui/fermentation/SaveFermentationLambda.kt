/*
 * Stores the chosen fermentation, waits for that save, then asks the sync service to sync.
 */
package app.ui.fermentation

import com.jalrezo.masterapp.enums.FermentationEnum

internal suspend fun SaveFermentationLambda(
    viewModel: WineStandardViewModel,
    fermentation: FermentationEnum,
  ) {
    viewModel.dataStoreRepository.saveFermentation(
        fermentation
    )
    viewModel.syncService.requestSync()
}
