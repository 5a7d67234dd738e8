package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.jalrezo.masterapp.iap.PaywallReason

/**
 * The paywall as a dialog (written from its caller, `ScreenLambda` kind 0): [onClose] is the way out, null where the
 * caller offers none (a paywall reason was given), so the dialog then stays until a plan is bought.
 */
@Composable
fun PaywallDialog(onClose: (() -> Unit)?) {
    val close = { onClose?.invoke(); Unit }
    Dialog(onDismissRequest = close) {
        PaywallContent(null, PaywallReason.none, null, onCancel = close, onPurchaseSuccess = close)
    }
}
