/*
 * Renders the onboarding welcome screen with Compose inside a fragment and passes the finish tap
 * to the hosting activity. ComposeView builds a scaffold with one weighted column that stacks the
 * title, description, feature list and finish button in that order. The feature list always shows
 * three items and may add two more, depending on JalreZoApp.currentApp, which is read each time
 * the list composes. None of the screen's content reads from its NoViewModel.
 */
package com.jalrezo.masterapp.onboarding

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import app.ui2.ButtonComposable
import app.ui2.ClickableLabel
import dimens.Dimensions
import app.ui.compose.SortDialogHost
import app.ui2.TextStyleConfig
import app.ui2.TextSize
import theme.AppTypography as TypographyStyle
import theme.TypographyStyle as TypographyTextStyle

class WelcomeFragment : SortDialogHost<NoViewModel>() {
    /**
     * viewModels() creates the instance lazily, on first access, and scopes it to this fragment.
     */
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The scaffold's paddingValues go on the outer column so the content stays clear of the
        // space the scaffold reserves.
        Scaffold(containerColor = colorResource(R.color.backgroundScreen)) { paddingValues ->
            Column(Modifier.padding(paddingValues).fillMaxSize()) {
                // weight(1f) gives this column all the height left in the outer column, which has
                // no other child.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    WelcomeTitle()
                    WelcomeDescription()
                    WelcomeItems()
                    FinishButton()
                }
            }
        }
    }

    // The window-insets listener (app.di.InsetAdjuster) is not in the build.
    override fun setupUI(view: View) {
    }

    fun isComposeVisible(): Boolean {
        return false
    }

    @Composable
    fun FinishButton() {
        // The bound reference ::onFinishClicked calls onFinishClicked on this fragment instance.
        ButtonComposable(
            stringResource(R.string.welcome_screen_finish_button),
            onClick = ::onFinishClicked
        )
    }

    @Composable
    fun WelcomeTitle() {
        // The column wraps to its widest label, so centering puts the shorter of the two lines
        // beneath the longer one.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ClickableLabel(
                stringResource(R.string.welcome_to),
                style = TypographyTextStyle(TypographyStyle.veryLargeTitle, R.color.fontHeader)
            )
            ClickableLabel(
                stringResource(R.string.welcome_screen_app_name),
                style = TypographyTextStyle(TypographyStyle.veryLargeTitle, R.color.fontHeader)
            )
        }
    }

    @Composable
    fun WelcomeDescription() {
        ClickableLabel(
            stringResource(R.string.welcome_screen_description),
            style = TextStyleConfig(
                textAlign = TextAlign.Center,
                textColorRes = R.color.welcomeDescription
            )
        )
    }

    @Composable
    fun WelcomeItem(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes description: Int,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The color is resolved here because colorResource is composable and can't be called
            // inside the Canvas draw lambda.
            val iconBackground = colorResource(R.color.welcomeIconBackground)
            Box(contentAlignment = Alignment.Center) {
                // The Box centers the 22dp icon over this 64dp circle, leaving (64 − 22) / 2 =
                // 21dp of circle on each side.
                Canvas(Modifier.size(64.dp)) {
                    drawCircle(color = iconBackground)
                }
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and the title text carries the meaning.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.welcomeIconTint))
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimensions.smallSpacing)
            ) {
                // The title uses welcomeIconTint, the same color as the icon beside it.
                ClickableLabel(
                    stringResource(title),
                    style = TypographyTextStyle(TypographyStyle.headlineSmall, R.color.welcomeIconTint)
                )
                ClickableLabel(
                    stringResource(description),
                    style = TextStyleConfig(
                        fontSize = TextSize.small,
                        textColorRes = R.color.welcomeItemDescription
                    )
                )
            }
        }
    }

    @Composable
    fun WelcomeItems() {
        // The two padding calls stack, and each one pads only its own side: itemsStartPadding on
        // the start, spacing on the end.
        Column(
            modifier = Modifier
                .padding(start = Dimensions.itemsStartPadding)
                .padding(end = Dimensions.spacing),
            verticalArrangement = Arrangement.spacedBy(Dimensions.spacing)
        ) {
            WelcomeItem(
                icon = R.drawable.ic_welcome_screen_first,
                title = R.string.welcome_screen_first_item_title,
                description = R.string.welcome_screen_first_item_description
            )
            WelcomeItem(
                icon = R.drawable.ic_welcome_screen_second,
                title = R.string.welcome_screen_second_item_title,
                description = R.string.welcome_screen_second_item_description
            )
            // The monitoring item shows only if at least one supported device is not an AP device.
            // For example, [AP, AP] filters to an empty list and the item is hidden; [AP, other]
            // shows it; an empty device list hides it.
            if (!JalreZoApp.currentApp.devicesSupported.filterNot { it.isApDevice() }.isEmpty()) {
                WelcomeItem(
                    icon = R.drawable.ic_tracking_device,
                    title = R.string.constant_monitoring,
                    description = R.string.constant_monitoring_description
                )
            }
            // The third item always comes after the optional monitoring item, so the order is
            // first, second, [monitoring], third, [fourth]. When monitoring shows, the "third"
            // resources sit in fourth position.
            WelcomeItem(
                icon = R.drawable.ic_welcome_screen_third,
                title = R.string.welcome_screen_third_item_title,
                description = R.string.welcome_screen_third_item_description
            )
            // Whether the fourth item appears depends only on the current app's
            // hasFourthWelcomeItem().
            if (JalreZoApp.currentApp.hasFourthWelcomeItem()) {
                WelcomeItem(
                    icon = R.drawable.ic_welcome_screen_fourth,
                    title = R.string.welcome_screen_fourth_item_title,
                    description = R.string.welcome_screen_fourth_item_description
                )
            }
        }
    }

    /**
     * Tells MainActivity that onboarding is done (FragmentActionLambda case 11, which also pops the navigation
     * back stack: MainActivity shows this screen as its overlay, which onOnboardingFinished removes).
     */
    fun onFinishClicked() {
        // If mainActivity() returns null, the safe call skips onOnboardingFinished and the tap
        // does nothing.
        mainActivity()?.onOnboardingFinished()
    }
}
