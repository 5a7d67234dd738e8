package addbatch.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.brewing.project.Device2
import app.ui2.TextButton
import com.jalrezo.masterapp.R
import java.util.UUID

/*
 * The result hand-offs and plain sheets of the add-batch flow's bottom sheets (BottomSheetBuilder), written from that
 * caller: a sheet's result goes to the screen below it under the result's name and the sheet closes.
 */

private fun closeSheet(navController: NavController, key: String, value: Any?) {
    navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
    navController.popBackStack()
}

/** The sheets' back button: closes the sheet with no result. */
fun PremiumDialogAction(navController: NavController) {
    navController.popBackStack()
}

fun bottomSheetResult(navController: NavController, showSheet: State<Boolean>, iconName: String?) =
    closeSheet(navController, "iconName", iconName)

fun chooseIconLabel(navController: NavController, showSheet: State<Boolean>, iconName: String?) =
    closeSheet(navController, "iconName", iconName)

fun batchClickedWrapper(navController: NavController, showSheet: State<Boolean>, id: UUID) =
    closeSheet(navController, "batchId", id)

/** The batch list's "new batch": closes the list so the add-batch form below stays. */
fun resultEventWrapper2(navController: NavController) {
    navController.popBackStack()
}

fun resultEventWrapper3(navController: NavController, showSheet: State<Boolean>, barcode: String) =
    closeSheet(navController, "scannedBarcode", barcode)

fun associateInstrumentWrapper(navController: NavController, showSheet: State<Boolean>, instrument: Device2) =
    closeSheet(navController, "instrument", instrument.deviceId)

/** The list of batches to pick from (sheet 1): none handed in by its caller; new batch and Back. */
@Composable
fun AddBatchListDialogRoute(onBackClick: () -> Unit, onBatchClick: (UUID) -> Unit, onResultEvent: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        TextButton(stringResource(R.string.project_singular), onClick = onResultEvent)
        TextButton(stringResource(R.string.back), onClick = onBackClick)
    }
}

/** The premium notice sheet (sheet 4; the merged `n0_2.a` of the first commit): shown while [showSheet], Back leaves. */
@Composable
fun PremiumSheet(showSheet: Boolean, onBackClick: () -> Unit) {
    if (!showSheet) return
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.add_batch_premium_notice))
        TextButton(stringResource(R.string.back), onClick = onBackClick)
    }
}
