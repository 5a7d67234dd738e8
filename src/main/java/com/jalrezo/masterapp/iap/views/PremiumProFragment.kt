package com.jalrezo.masterapp.iap.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.compose.PaywallContent
import app.insets.applyWindowInsets
import app.premium.BaseComposeFragment
import app.premium.PremiumProFragmentArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class PremiumProFragment : BaseComposeFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    private val paywallViewModel: PremiumProFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        // The reason, and with it the copy and tracking keys, comes from the navigation args.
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
     * The bottom bar is hidden here, so the view pads itself for the bottom system inset.
     */
    override fun isBottomBarEnabled(): Boolean = false

    override fun applyWindowInsets(view: View) {
        view.applyWindowInsets { bottom = true }
    }

    /**
     * The paywall always opens fully expanded.
     */
    override val isCollapsible: Boolean get() = false
}
