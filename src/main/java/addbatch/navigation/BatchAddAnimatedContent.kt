/*
 * Renders one state of the add-batch screen's animated content. When the target state is true it
 * shows a scrollable form: either a name section or a header placeholder, then the project image,
 * the details, an optional barcode section, an optional device-selection dialog and a footer. When
 * it is false it shows only a progress indicator. All data comes from the view model and the State
 * objects passed in, and all user actions go to the callbacks passed in, so recomposition follows
 * those states directly.
 */
package addbatch.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.brewing.project.Device2
import app.brewing.project.ProjectWithData
import app.common.HeaderPlaceholder
import app.devices.DeviceSelectionDialog
import app.lambdas.InvokeLambda
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui2.ProgressComposable
import components.ProjectImage
import com.jalrezo.masterapp.R
import java.util.UUID

/**
 * Built fresh by BatchAddScaffoldContent on each pass of AnimatedContent, so it keeps no state of
 * its own and reads everything from these constructor values.
 */
class BatchAddAnimatedContent(val contentPadding: PaddingValues,
                                     val batchUuid: UUID?,
                                     val viewModel: AddBatchViewModel,
                                     val onSaveClick: () -> Unit,
                                     val onEditClick: () -> Unit,
                                     val onScanClick: () -> Unit,
                                     val selectedBatch: Device2?,
                                     val batchState: State<Device2?>,
                                     val onDismiss: () -> Unit,
                                     val onPrimaryAction: () -> Unit,
                                     val showBarcodeFlag: State<Boolean>,
    val batchResultState: State<ProjectWithData?>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState:Boolean) {
        // Whoever builds this class computes the flag, so this method only chooses between the
        // form and the spinner.
        if (targetState) {
            // verticalScroll comes before both padding modifiers, so the padding sits inside the
            // scrolled area and moves with the content instead of staying fixed at the edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(contentPadding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null batchUuid means a new batch is being created, so the name entry is
                // offered; an existing batch gets HeaderPlaceholder(8) in that slot instead.
                if (batchUuid == null) {
                    NewBatchSection(viewModel.nameState)
                } else {
                    HeaderPlaceholder(8)
                }

                val context = LocalContext.current
                val imageUri = viewModel.imageUri
                val imageUrl = imageUri.value
                val imageSize = dimensionResource(R.dimen.size_projects_large_item_image_view)
                // Keying remember on onSaveClick keeps one InvokeLambda instance across
                // recompositions and builds a new one only when a different callback instance
                // arrives.
                val onImageClick = remember(onSaveClick) { InvokeLambda(onSaveClick, 20) }
                // Dimmed while no image is set
                ProjectImage(
                    context,
                    imageUrl,
                    imageSize,
                    Modifier.clickable(onClick = onImageClick),
                    if (imageUri.value != null) 1.0f else 0.3f,
                    true
                )

                BatchDetailsSection(viewModel, onEditClick)

                // The barcode section depends on a flag of the running app, not on any batch
                // state.
                if (JalreZoApp.currentApp.supportsBarcodeScanning) {
                    BarcodeScanSection(viewModel, onScanClick)
                }

                // The dialog is composed only while showBarcodeFlag is true; setting it to false
                // removes the dialog on the next recomposition.
                if (showBarcodeFlag.value) {
                    // An explicitly passed selectedBatch takes priority; batchState is used only
                    // when selectedBatch is null.
                    val device = selectedBatch ?: batchState.value
                    // isSelected compares the instrumentId of the found association with the
                    // deviceId of the selected project. If both sides are null, for example when
                    // there is no result and no selection, null == null makes it true.
                    val projectDeviceId = batchResultState.value?.findInstrumentAssociations()?.instrumentId
                    val selectedDevice = viewModel.selectedProjectLive.value
                    DeviceSelectionDialog(
                        device = device,
                        onDismiss = onDismiss,
                        onPrimaryAction = onPrimaryAction,
                        isSelected = projectDeviceId == selectedDevice?.deviceId
                    )
                }

                BatchFooterSection(viewModel)
            }
        } else {
            // This branch is shown while AnimatedContent targets false.
            ProgressComposable()
        }
    }

}
