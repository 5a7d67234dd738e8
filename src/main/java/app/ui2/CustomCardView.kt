/*
 * Shows a dialog whose only filled slot is the confirm-button area, holding CustomCardViewContent,
 * and calls onCloseButtonClicked whenever the dialog is dismissed.
 */
package app.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

@Composable
fun CustomCardView(onCloseButtonClicked: () -> Unit){

    AlertDialog(
        onDismissRequest = onCloseButtonClicked,
        confirmButton = { CustomCardViewContent(onCloseButtonClicked) },
        title = {},
        text = {},
        containerColor = colorResource(id = R.color.backgroundCustomCardView)
    )
}
