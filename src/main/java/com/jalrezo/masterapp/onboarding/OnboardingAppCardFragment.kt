package com.jalrezo.masterapp.onboarding

import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import insets.onApplyInsets
import app.onboarding.OnboardingAppCard
import app.onboarding.OnboardingAppCardFragmentArgs
import app.ui.compose.BaseBottomSheetComposeFragment

class OnboardingAppCardFragment : BaseBottomSheetComposeFragment<NoViewModel>() {

    private val argsDelegate = navArgs<OnboardingAppCardFragmentArgs>()

    override val viewModel: NoViewModel by viewModels()

    override fun setupInsets(view: View) {
        // Bottom padding follows the bars inset so the card's content is not drawn under them.
        view.onApplyInsets { updatePadding(bottom = bars.bottom) }
    }

    override fun setupBehavior(behavior: BottomSheetBehavior<View>) {
        super.setupBehavior(behavior)
        behavior.K = false
    }

    @Composable
    override fun ComposeView() {
        // Arguments are read through the navArgs delegate on each composition. Completing the card
        // dismisses the whole bottom sheet.
        OnboardingAppCard(
            titleRes = argsDelegate.value.app.onboardingTitle(),
            bundleId = argsDelegate.value.app.getBundleId(),
            onDone = ::dismiss
        )
    }

    override val isComposeVisible: Boolean
        get() = false
}
