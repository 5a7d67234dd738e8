package app.account.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/**
 * The confirm slot keeps data and logs out, the dismiss slot discards data. onDismissRequest is
 * separate from both and runs when the dialog is dismissed without pressing either button.
 */
@Composable
fun showLogoutDialog(
    onDismissRequest: () -> Unit,
    onKeepDataLogoutClicked: () -> Unit,
    onDiscardDataProceedClicked: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            KeepDataLogoutButton(onKeepDataLogoutClicked = onKeepDataLogoutClicked)
        },
        dismissButton = {
            DiscardDataButton(onDiscardDataProceedClicked = onDiscardDataProceedClicked)
        },
        title = LogoutDialogSlots.title,
        text = LogoutDialogSlots.text,
        containerColor = colorResource(R.color.backgroundCustomCardView)
    )
}
