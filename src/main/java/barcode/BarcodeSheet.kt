package barcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.OutlinedTextField
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.di.ScanRepository
import app.di.ScanResultListener
import app.repository.ProjectRepository
import app.ui2.TextButton
import camerastub.CameraStandIn
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

/**
 * The barcode sheet of the add-batch flow (BottomSheetBuilder), written from its caller: the camera is a device, so
 * the code is typed here and scanned by the camera stand-in; the project's `ScanResultListener` takes the scan (a
 * single-shot scan, [shouldCheckForExisting], looks for the batch carrying the code) and hands the code on; Back leaves.
 */
@Composable
fun BarcodeSheet(
    modifier: Modifier?,
    shouldCheckForExisting: Boolean,
    onResultEvent: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    val code = remember { mutableStateOf("") }
    val lifecycleOwner = LocalLifecycleOwner.current
    val existingBatch = remember { mutableStateOf<Any?>(null) }
    val scannedCode = remember { mutableStateOf<Any?>(null) }
    Column((modifier ?: Modifier).padding(16.dp)) {
        OutlinedTextField(code.value, { code.value = it }, singleLine = true)
        TextButton(stringResource(android.R.string.ok), enabled = code.value.isNotBlank()) {
            val (frame, scan) = CameraStandIn.scan(code.value)
            val repository = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepository
            scan.addOnCompleteListener(
                ScanResultListener(frame, shouldCheckForExisting, ScanRepository(repository), lifecycleOwner, onResultEvent, existingBatch, scannedCode),
            )
        }
        TextButton(stringResource(R.string.back), onClick = onBackClick)
    }
}
