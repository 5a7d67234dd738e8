@file:JvmName("PaywallScreens")

package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PaywallReason

// The paywall's parts, written plain from their restart lambdas (`ComposableSwitchLambda` kinds 0-2,
// `ComposableArgsLambda` kinds 0-1); their bodies are in no file. The whole paywall is PaywallContent.

@Composable
fun paywallContent(onClose: () -> Unit) {
    TextButton(onClick = onClose) { Text(stringResource(R.string.general_cancel)) }
}

@Composable
fun paywallError(onRetry: () -> Unit) {
    Column {
        Text(stringResource(R.string.loading_failed))
        TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
    }
}

@Composable
fun paywallPurchase(onPurchase: () -> Unit) {
    Button(onClick = onPurchase) { Text(stringResource(R.string.continue_button_title)) }
}

/** A plan's price, the reason's title and description, a purchase and a cancel button. */
@Composable
fun paywallScreen(product: PremiumProductPickerItemState, paywallReason: PaywallReason, onPurchase: () -> Unit, onCancel: () -> Unit) {
    Column {
        if (paywallReason.valid) {
            Text(paywallReason.title(LocalContext.current))
            Text(stringResource(paywallReason.getDescription()))
        }
        Text(stringResource(product.priceFormatResId, product.price ?: "–"))
        paywallPurchase(onPurchase)
        paywallContent(onCancel)
    }
}

/** The two plans to pick from (a tap hands the plan to [onSelect]) and the purchase button. */
@Composable
fun productPicker(yearly: PremiumProductPickerItemState, monthly: PremiumProductPickerItemState, onSelect: (PremiumProductPickerItemState) -> Unit, onPurchase: () -> Unit) {
    Column {
        for (product in listOf(yearly, monthly)) {
            Text(stringResource(product.priceFormatResId, product.price ?: "–"), Modifier.clickable { onSelect(product) })
        }
        paywallPurchase(onPurchase)
    }
}
