package addbatch.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/*
 * The sections of the add-batch form (BatchAddAnimatedContent), written from that caller over AddBatchViewModel's states.
 */

/** A new batch's name. */
@Composable
fun NewBatchSection(nameState: MutableState<String?>) {
    OutlinedTextField(
        value = nameState.value.orEmpty(),
        onValueChange = { nameState.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.name)) },
        singleLine = true,
    )
}

/** The batch's subtitle, location and notes, and the button that edits them. */
@Composable
fun BatchDetailsSection(viewModel: AddBatchViewModel, onEditClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        listOfNotNull(viewModel.subtitleState.value, viewModel.locationState.value, viewModel.notesState.value).forEach { Text(it) }
        TextButton(stringResource(R.string.project_detail_edit), onClick = onEditClick)
    }
}

/** The batch's barcode and the button that scans one. */
@Composable
fun BarcodeScanSection(viewModel: AddBatchViewModel, onScanClick: () -> Unit) {
    TextButton(stringResource(R.string.scanned_barcode_textfield_title), onClick = onScanClick)
}

/** The recipe the batch is brewed from, once one is picked. */
@Composable
fun BatchFooterSection(viewModel: AddBatchViewModel) {
    viewModel.projectState.value?.let { Text(it.name) }
}
