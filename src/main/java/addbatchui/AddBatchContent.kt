package addbatchui

import addbatch.navigation.AddBatchViewModel
import addbatch.navigation.BatchAddTopBarActions
import addbatch.navigation.saveStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.liveData
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import components.AppText
import java.util.UUID

/**
 * The add-batch sheet's content, written from its caller (AddBatchDialogFragment): the batch's name and the create
 * (or, for [batchId], save) action of BatchAddTopBarActions. The save is the view model's own (saveStyle): a name
 * never given is refused (the sheet stays, the field marked); a saved batch closes the sheet through [onClick].
 * [viewModel] null takes the screen's AddBatchViewModel from the app's graph; [measureType] other than none picks
 * the new batch's device group.
 */
@Composable
fun AddBatchContent(viewModel: AddBatchViewModel?, batchId: UUID?, measureType: MeasureType, onClick: () -> Unit) {
    val addBatchViewModel = viewModel ?: hiltViewModel<AddBatchViewModel>()
    val owner = LocalLifecycleOwner.current
    val refused = remember { mutableStateOf(false) }
    LaunchedEffect(batchId, measureType) {
        measureType.deviceGroup?.let { addBatchViewModel.deviceGroupState.value = it }
        if (batchId != null) addBatchViewModel.batchIdInput.value = batchId
    }
    val onSave = {
        liveData<ZenmeVanEntity?>(addBatchViewModel.io) { saveStyle(addBatchViewModel) }.observe(owner) { saved ->
            if (saved != null) onClick() else refused.value = true
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppText(stringResource(R.string.new_batch), Modifier.weight(1f))
            remember(batchId) { BatchAddTopBarActions(true, batchId != null, onSave) }.invoke(this, null, 0)
        }
        OutlinedTextField(
            value = addBatchViewModel.nameState.value ?: "",
            onValueChange = {
                addBatchViewModel.nameState.value = it
                addBatchViewModel.validateName()
                refused.value = false
            },
            label = { Text(stringResource(R.string.batch_name)) },
            isError = refused.value,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
