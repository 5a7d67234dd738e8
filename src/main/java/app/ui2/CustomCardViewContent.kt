package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The card's confirm slot: the OK button, which closes the card. */
@Composable
fun CustomCardViewContent(onCloseButtonClicked: () -> Unit) {
    TextButton(stringResource(R.string.general_alert_ok_btn), onClick = onCloseButtonClicked)
}
