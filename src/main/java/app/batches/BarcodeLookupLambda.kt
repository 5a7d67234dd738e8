/*
 * Emits the view model repository's project lookup for one barcode into a LiveData builder scope.
 */
package app.batches

import androidx.lifecycle.LiveDataScope

class BarcodeLookupLambda(
    private val viewModel: ProjectListViewModel,
    private val barcode: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.projectRepository.findProjectByBarcode(barcode))
    }
}
