/*
 * A bottom sheet with no real view model. It shows an onboarding card for the app named in its
 * navigation arguments. The sheet pads itself for the system bars, cannot be hidden by dragging,
 * and closes only through the card's close callback, which dismisses it.
 */
package com.jalrezo.masterapp.onboarding

import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.onboarding.OnboardingAppCard
import app.onboarding.OnboardingAppCardFragmentArgs
import app.ui.compose.BaseBottomSheetComposeFragment

class OnboardingAppCardFragment : BaseBottomSheetComposeFragment<NoViewModel>() {

    private val argsDelegate = navArgs<OnboardingAppCardFragmentArgs>()

    override val viewModel: NoViewModel by viewModels()

    override fun onSheet(sheet: View) {
        // Pads the sheet by the system-bar bottom inset. The insets are returned unconsumed, so
        // the views inside still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(sheet) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom); insets
        }
    }

    override fun onBehavior(behavior: BottomSheetBehavior<View>) {
        super.onBehavior(behavior)
        // Since the sheet cannot be hidden, a downward drag cannot hide it; onClose is the way
        // out.
        behavior.isHideable = false
    }

    @Composable
    override fun ComposeView() {
        OnboardingAppCard(
            cardId = argsDelegate.value.app.onboardingTitle(),
            bundleId = argsDelegate.value.app.bundleId,
            onClose = ::dismiss
        )
    }

    override val isComposeVisible: Boolean
        get() = false
}
