/*
 * Shows the onboarding bottom sheet, which lists the available apps and lets the user pick one
 * before continuing. A single observable value, selectedApp, drives every row's colours and title
 * fade and the continue button's enabled state. Taps on a row and on its info icon both go to
 * OnboardingAppSelectAction, with kind 0 for the row and kind 1 for the icon. Continue runs
 * onFinishClicked, which either ends onboarding, launches the chosen app, or sends the user to the
 * store. The sheet cannot be cancelled, and it cannot be dragged away.
 */
package com.jalrezo.masterapp.onboarding

import app.onboarding.OnboardingAppSelectAction
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import animation.animateVisibilityAsState
import app.ui.compose.BaseBottomSheetComposeFragment
import app.ui2.ButtonComposable
import dimens.Dimensions
import components.StyledText
import dimens.Spacing
import app.bytes.PackageUtils
import app.shapes.AppShapes
import app.ui2.TextStyleConfig
import app.ui2.TextSize as GentiumPlusFontSizes
import app.ui2.TextStyleConfig as SizedTextStyle
import app.ui2.TextWeight

class OnboardingFragment : BaseBottomSheetComposeFragment<NoViewModel>() {

    /**
     * Starts at the running app, so Continue is enabled from the first frame. Composables read
     * .value, so any change recomposes every row and the button.
     */
    val selectedApp = mutableStateOf<JalreZoApp?>(JalreZoApp.currentApp)
    private val viewModelHolder: NoViewModel by viewModels()

    /**
     * Hands the base class the fragment-scoped instance, created lazily on first access through
     * viewModels().
     */
    override val viewModel: NoViewModel get() = viewModelHolder
    fun isDismissible(): Boolean = false

    @Composable
    override fun ComposeView() {
        Scaffold(containerColor = colorResource(R.color.backgroundScreen)) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                title()
                description()
                // The weight gives the list all the height left after the title, the description
                // and the button, so the button stays visible even when the list is long.
                appList(modifier = Modifier.weight(1f))
                continueButton()
            }
        }
    }

    override fun onPrepare() {
        // Because this is false, back presses and touches outside the sheet do not close it.
        isCancelable = isDismissible()
    }

    override fun onBehavior(behavior: BottomSheetBehavior<View>) {
        super.onBehavior(behavior)
        // Stops the user from swiping the sheet down to hide it, which keeps the sheet open
        // alongside the non-cancelable flag.
        behavior.isHideable = false
    }

    @Composable
    fun appItem(app: JalreZoApp) {
        // Tapping anywhere on the row sends kind 0 for this app. The info icon further down sends
        // kind 1 instead.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = OnboardingAppSelectAction(this@OnboardingFragment, app, 0)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When selectedApp changes, the circle colour animates to its new value instead of
                // jumping.
                val backgroundColor = animateColorAsState(
                    colorResource(if (selectedApp.value == app) R.color.topNavigationBarButton else R.color.onboardingIconBackground),
                    label = "Image Background Color"
                )
                val tint = animateColorAsState(
                    colorResource(if (selectedApp.value == app) R.color.light100 else R.color.onboardingIconTint),
                    label = "Image Color"
                )
                // These two alphas are complements: as one title fades in, the other fades out.
                val selectedAlpha = animateVisibilityAsState(selectedApp.value == app)
                val unselectedAlpha = animateVisibilityAsState(selectedApp.value != app)
                Box(contentAlignment = Alignment.Center) {
                    // Draws a 48dp filled circle behind the icon, and the Box centres the 24dp
                    // icon over it.
                    Canvas(modifier = Modifier.size(48.dp)) {
                        drawCircle(color = backgroundColor.value)
                    }
                    Image(
                        painter = painterResource(app.onboardingIcon()),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(tint.value)
                    )
                }
                // Both title styles are stacked and cross-faded by selection state
                Box {
                    StyledText(
                        text = stringResource(app.onboardingTitle()),
                        modifier = Modifier.padding(start = Spacing.medium).alpha(selectedAlpha.value),
                        style = TextStyleConfig(fontWeight = TextWeight.semiBold, textColorRes = R.color.topNavigationBarButton)
                    )
                    StyledText(
                        text = stringResource(app.onboardingTitle()),
                        modifier = Modifier.padding(start = Spacing.medium).alpha(unselectedAlpha.value),
                        style = TextStyleConfig(textColorRes = R.color.onboardingText)
                    )
                }
            }
            // The icon has its own clickable, so a tap on it is handled by the icon rather than by
            // the row's selection click.
            Image(
                painter = painterResource(R.drawable.ic_info_circle),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable(onClick = OnboardingAppSelectAction(this@OnboardingFragment, app, 1)),
                colorFilter = ColorFilter.tint(colorResource(R.color.gray50))
            )
        }
    }

    @Composable
    fun appList(modifier: Modifier) {
        // The currently active app is always listed last
        val apps = JalreZoApp.availableApps.filter { it != JalreZoApp.currentApp } + listOf(JalreZoApp.currentApp)
        LazyColumn(
            modifier = modifier.wrapContentHeight().clip(AppShapes.card).background(colorResource(R.color.backgroundCustomCardView)),
            contentPadding = PaddingValues(Dimensions.edgePadding, Dimensions.innerPadding, 0.dp, Dimensions.innerPadding),
            verticalArrangement = Arrangement.spacedBy(Dimensions.innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(apps) { app ->
                appItem(app)
            }
        }
    }

    @Composable
    fun continueButton() {
        // Disabled whenever nothing is selected. The click runs onFinishClicked through a function
        // reference.
        ButtonComposable(
            text = stringResource(R.string.continue_button_title),
            modifier = Modifier.padding(0.dp),
            enabled = selectedApp.value != null,
            onClick = ::onFinishClicked
        )
    }

    @Composable
    fun title() {
        StyledText(
            text = stringResource(R.string.onboarding_title),
            style = SizedTextStyle(fontSize = GentiumPlusFontSizes.veryLargeTitle, textColorRes = R.color.welcomeScreenTitle)
        )
    }

    @Composable
    fun description() {
        StyledText(
            text = stringResource(R.string.onboarding_description),
            style = TextStyleConfig(textAlign = TextAlign.Center, textColorRes = R.color.welcomeDescription)
        )
    }

    /**
     * Continue: the running app ends onboarding; another app is launched when installed, else opened in the
     * store (FragmentActionLambda case 10).
     */
    fun onFinishClicked() {
        // A null selection returns without doing anything. The button is disabled in that state
        // anyway.
        val app = selectedApp.value ?: return
        if (app == JalreZoApp.currentApp) {
            // The sheet closes first, and then MainActivity is told that onboarding finished. If
            // the host is a different activity, only the dismiss happens.
            dismiss()
            mainActivity()?.onOnboardingFinished()
        } else if (PackageUtils.isPackageInstalled(requireContext(), app.bundleId)) {
            val activity = mainActivity() ?: return
            // If the package has no launch intent, nothing starts and the sheet stays open.
            activity.packageManager.getLaunchIntentForPackage(app.bundleId)?.let { activity.startActivity(it) }
        } else {
            // A host that is not MainActivity makes this a no-op.
            mainActivity()?.openAppInStore(app)
        }
    }

    /** The app's info card (OnboardingAppSelectAction kind 1: the app card dialog with the app's bundle id). */
    fun showAppInfo(app: JalreZoApp) {
        // The chosen app is passed under the key "app". The card uses childFragmentManager, so it
        // belongs to this sheet, and it is shown without a tag.
        OnboardingAppCardFragment().apply { arguments = androidx.core.os.bundleOf("app" to app) }
            .show(childFragmentManager, null)
    }

    /**
     * Returns null when the fragment is detached or hosted by any other activity. Every caller
     * above treats null by skipping its action.
     */
    fun mainActivity(): com.jalrezo.masterapp.MainActivity? = activity as? com.jalrezo.masterapp.MainActivity
}
