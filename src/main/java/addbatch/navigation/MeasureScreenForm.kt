package addbatch.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.Device2
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.ui2.TextButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.JalreZoApp
import components.PlaceholderText
import java.util.UUID

/**
 * The add-batch form's body (MeasureSetupScreen's content; `MeasureScreenContent.java` is that screen's restart
 * lambda), written from its caller out of the form's own sections: the device-group tabs for a new batch, the name
 * and recipe, the style icon, the notes, the barcode row where scanning is supported, and, where [nameValid] (an
 * instrument can be linked), the batch's instrument with link and remove.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MeasureScreenContent(
    uuid: UUID?,
    projectState: State<Recipe?>,
    viewModel: AddBatchViewModel,
    onChooseStyleIconClicked: () -> Unit,
    onPickRecipeClicked: () -> Unit,
    onOpenBarcodeScannerClicked: () -> Unit,
    device: Device2?,
    projectFlow: State<ProjectWithData?>,
    onRemoveInstrumentClicked: () -> Unit,
    onAssociateInstrumentClicked: () -> Unit,
    nameValid: State<Boolean>,
) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (uuid == null && viewModel.deviceGroupState.value != null) {
            DeviceGroupTabs(viewModel.deviceGroupState as MutableState<DeviceGroup>)
        }
        ProjectDetailsSection(viewModel, onPickRecipeClicked)
        PlaceholderText(
            value = viewModel.subtitleState.value ?: projectState.value?.styleIcon,
            placeholder = stringResource(R.string.add_batch_style_icon),
            onClick = onChooseStyleIconClicked,
        )
        NotesCard(viewModel)
        if (JalreZoApp.currentApp.supportsBarcodeScanning) {
            BarcodeInputRow(viewModel, onOpenBarcodeScannerClicked)
        }
        if (nameValid.value) {
            val instrument = device ?: viewModel.selectedProjectLive.value
            PlaceholderText(
                value = instrument?.name ?: projectFlow.value?.findInstrumentAssociations()?.instrumentId,
                placeholder = stringResource(R.string.add_batch_instrument),
                onClick = onAssociateInstrumentClicked,
            )
            if (instrument != null) TextButton(stringResource(R.string.add_batch_remove_instrument), onClick = onRemoveInstrumentClicked)
        }
    }
}
