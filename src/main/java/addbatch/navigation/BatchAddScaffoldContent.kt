/*
 * Wraps the add-batch form in Compose AnimatedContent. On each composition it reads errorState and
 * derives a boolean target. AnimatedContent animates between the two values and renders each one
 * through a new BatchAddAnimatedContent built from the same inputs.
 */
package addbatch.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.brewing.project.Device2
import app.brewing.project.ProjectWithData
import java.util.UUID

class BatchAddScaffoldContent(val batchUuid: UUID?,
    val errorState:State<ProjectWithData?>,
 val viewModel: AddBatchViewModel,
val onSaveClick: () -> Unit,
val onEditClick: () -> Unit,
val onScanClick: () -> Unit,
val selectedBatch: Device2?,
val batchState: State<Device2?>,
val onDismiss: () -> Unit,
val onPrimaryAction: () -> Unit,
val showBarcodeFlag: State<Boolean>,

) {

    @Composable
    operator fun invoke( paddingValues: PaddingValues) {
        val error = errorState.value
                  // The target is true when errorState holds a value or batchUuid is null. A new
                  // batch (null UUID) shows the form at once. An existing batch shows the progress
                  // indicator until errorState holds a value, and that same state is passed on as
                  // the batch result.
                  AnimatedContent(
            targetState = (error != null || batchUuid == null),
                      label = "Add Batch AnimatedContent"
        ,content= { target ->
        BatchAddAnimatedContent(paddingValues, batchUuid, viewModel, onSaveClick, onEditClick, onScanClick, selectedBatch, batchState, onDismiss, onPrimaryAction, showBarcodeFlag, errorState)(this, target) }
        )

    }

}
