@file:JvmName("TimestampComposables")
@file:Suppress("INVISIBLE_REFERENCE")

package timestamp

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.colorResource
import app.account.ui.AccountTextContents
import app.account.ui.DiscardDataButton
import app.account.ui.KeepDataLogoutButton
import com.jalrezo.masterapp.R

/**
 * The different-user alert of the account screen (the Compose form of MainActivityObserver's index 1 alert), written
 * from its restart lambda (SwitchingContent kind 2, three callbacks as showLogoutDialog's): the account title, the
 * different-user message, keep data and log out, discard data and proceed.
 */
@Composable
fun threeActionContent(
    onDismissRequest: () -> Unit,
    onKeepDataLogoutClicked: () -> Unit,
    onDiscardDataProceedClicked: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { KeepDataLogoutButton(onKeepDataLogoutClicked).invoke(currentComposer, 0) },
        dismissButton = { DiscardDataButton(onDiscardDataProceedClicked).invoke(currentComposer, 0) },
        title = { AccountTextContents.titleContent.invoke(currentComposer, 0) },
        text = { AccountTextContents.alertContent.invoke(currentComposer, 0) },
        containerColor = colorResource(R.color.backgroundCustomCardView)
    )
}
