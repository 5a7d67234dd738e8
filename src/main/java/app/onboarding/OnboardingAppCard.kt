/*
 * Shows an onboarding app card inside a Scaffold with the screen background color, and hands the
 * Scaffold's inner padding to the card content.
 */
package app.onboarding

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

@Composable
fun OnboardingAppCard(
    cardId: Int,
    bundleId: String,
    onClose: () -> Unit
) {
    val content = OnboardingAppCardContent(cardId, onClose, bundleId)

    Scaffold(containerColor = colorResource(R.color.backgroundScreen)) { padding ->
        content(padding)
    }
}
