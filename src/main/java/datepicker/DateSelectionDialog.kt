package datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The date pick of the recording form's date row (written from its caller MeasureSettings.showDateTime): OK hands on the picked day (UTC millis). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelectionDialog(state: DatePickerState, onConfirm: (Long?) -> Unit, onDismiss: () -> Unit) {
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(state.selectedDateMillis) }) { Text(stringResource(R.string.positive_button_title)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.general_cancel)) } },
    ) {
        DatePicker(state)
    }
}
