/*
 * Hosts the Compose paywall, which is fed the reason and purchase tracking key from the navigation
 * arguments. The cancel callback and the purchase callback both pop this destination off the back
 * stack, so either path returns the user to the previous screen. The inset listener keeps the
 * content clear of the system bars.
 */
package com.jalrezo.masterapp.iap.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.compose.PaywallContent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import app.ui.compose.SortDialogHost
import app.premium.PremiumProFragmentArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class PremiumProFragment : SortDialogHost<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    private val paywallViewModel: PremiumProFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        // Read from the navigation arguments on each composition.
        val reason = paywallViewModel.paywallReason

        PaywallContent(
            null,
            paywallReason = reason,
            trackingKeyOnPurchase = paywallViewModel.trackingKeyOnPurchase,
            onCancel = { this.cancelled() },
            onPurchaseSuccess = { this.purchased() },
        )
    }

    /**
     * This flag and isCollapsible are fixed to false for this screen.
     */
    fun isBottomBarEnabled(): Boolean = false

    override fun setupUI(view: View) {
        // Pads the root's bottom by the system bar inset and returns the insets unchanged to the
        // caller.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom); insets
        }
    }

    val isCollapsible: Boolean get() = false

    /** Closed without a purchase: back to the screen that opened the paywall. */
    fun cancelled() {
        findNavController().popBackStack()
    }

    /** A plan was bought: the paywall closes and the gate that opened it lets the user through. */
    fun purchased() {
        // This is the same pop as in cancelled, so a purchase and a cancel leave the navigation
        // stack in the same state.
        findNavController().popBackStack()
    }
}
