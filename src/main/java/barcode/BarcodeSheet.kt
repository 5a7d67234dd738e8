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
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/**
 * The barcode sheet of the add-batch flow (BottomSheetBuilder), written from its caller: the camera is a device, so
 * the code is typed here and handed on as a scan would; Back leaves. [shouldCheckForExisting] is the route's flag.
 */
@Composable
fun BarcodeSheet(
    modifier: Modifier?,
    shouldCheckForExisting: Boolean,
    onResultEvent: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    val code = remember { mutableStateOf("") }
    Column((modifier ?: Modifier).padding(16.dp)) {
        OutlinedTextField(code.value, { code.value = it }, singleLine = true)
        TextButton(stringResource(android.R.string.ok), enabled = code.value.isNotBlank()) { onResultEvent(code.value) }
        TextButton(stringResource(R.string.back), onClick = onBackClick)
    }
}
