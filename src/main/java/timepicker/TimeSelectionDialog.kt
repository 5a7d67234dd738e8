/*
 * Shows a Material time picker on a card in a dialog. The caller's TimePickerState holds the
 * picked time, and the dialog reads none of it back.
 */
package timepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jalrezo.masterapp.R

/** The time pick of the recording form's date row (written from its caller MeasureSettings.showDateTime): the state holds the time; any close hands it on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeSelectionDialog(state: TimePickerState, onDismiss: () -> Unit) {
    // Closing the dialog by a tap outside or the back key calls the same onDismiss as the confirm
    // button. The caller therefore cannot tell confirming from cancelling, and reads the time from
    // the state in both cases.
    Dialog(onDismissRequest = onDismiss) {
        // The background is set before the padding, so the card colour also fills the 16 dp
        // margin.
        Column(Modifier.background(colorResource(R.color.backgroundCustomCardView)).padding(16.dp)) {
            // Hour and minute changes go straight into the passed state.
            TimePicker(state)
            // The confirm button is pushed to the column's end edge.
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.positive_button_title)) }
        }
    }
}
