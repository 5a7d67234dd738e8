/*
 * Renders a fixed-width Compose card that promotes one app of the suite. The card has a header row
 * with the app's icon, its name and an Open or Download button, then its description, then two
 * titled sections: one for supported measurements and one for supported devices. AppPromotionCard
 * assembles these pieces. PromotionSection gives each section a padded caption above a horizontal
 * row. AppLaunchRow keeps the app's launch intent in Compose state, re-resolves it on every
 * resume, and derives both the button label and the click action from that one value.
 */
package app.promotion

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.AppCorners
import app.ui.AppDimens
import app.ui.AppSizes
import app.ui2.Button
import app.ui2.CaptionLabel
import app.ui2.ClickableLabel
import app.ui2.HeaderLabel
import app.ui2.SecondaryLabel
import app.ui2.TextStyleConfig
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType

@Composable
fun AppPromotionCard(app: JalreZoApp, modifier: Modifier = Modifier) {
    // Keeps only the devices for which isApDevice is true and maps each one to its measure type's
    // title string resource. Because remember has no key, the list is built when the card first
    // enters composition and is reused on every recomposition after that.
    val devicesEntries = remember {
        mutableStateOf(
            app.devicesSupported
                .filter(DeviceType::isApDevice)
                .map { d -> d.measureType.titleResId }
                .toList()
        )
    }

    // The width is pinned at 340dp, and the same rounded shape both fills and clips the background
    // colour. Each child is separated by the standard padding.
    Column(
        modifier = modifier
            .width(340.dp)
            .background(
                color = colorResource(R.color.appsPromotionBackground),
                shape = RoundedCornerShape(AppCorners.cornerRadius),
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.Start
    ) {
        AppLaunchRow(app.nameStringRes(), app.appIcon, app.bundleId)

        SecondaryLabel(
            text = stringResource(app.description()),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_standard)),
        )

        // The section's content holds two Columns, and PromotionSection places them side by side.
        // The left column lists firstUnits. The right column lists secondUnits followed by a
        // trailing "and more" label.
        PromotionSection(
            titleRes = R.string.apps_promotion_measurements_supported_in,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
                horizontalAlignment = Alignment.Start,
            ) {
                app.firstUnits().forEach {
                    DeviceCheckItem(it)
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
                horizontalAlignment = Alignment.Start,
            ) {
                app.secondUnits().forEach {
                    DeviceCheckItem(it)
                }
                SecondaryLabel(
                    text = stringResource(R.string.apps_promotion_and_more),
                )
            }
        }
        // One label is drawn per device title resource, in the fontThird colour. They all sit in
        // the section's single Row, so they line up horizontally rather than stacking.
        PromotionSection(
            titleRes = R.string.devices_supported,
            content = {
                devicesEntries.value.forEach {
                    ClickableLabel(
                        text = stringResource(it),
                        style = TextStyleConfig(textColorRes = R.color.fontThird),
                    )
                }
            }
        )
    }
}

/**
 * Adds horizontal padding and fills the width, then puts the caption above a Row. That Row is why
 * every top-level composable emitted by content is laid out horizontally, spaced by body_small.
 */
@Composable
fun PromotionSection(
    @StringRes titleRes: Int,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_standard))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CaptionLabel(
            text = stringResource(titleRes),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_small))
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.body_small)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

@Composable
fun AppLaunchRow(@StringRes nameStringRes: Int, @DrawableRes appIcon: Int, bundleId: String) {
    fun launchOrInstallApp(context: Context, bundleId: String, installIntent: Intent?) {
        if (installIntent != null) {
            context.startActivity(installIntent)
        } else {
            val marketIntent = Intent(Intent.ACTION_VIEW, "market://details?id=$bundleId".toUri())
            context.startActivity(marketIntent)
        }
    }

    val context = LocalContext.current
    // Resolved when the row enters composition or bundleId changes, and again each time the screen
    // resumes, so an install or uninstall elsewhere switches the label between Open and Download.
    // A null result means the package is missing or has no launchable activity.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on bundleId means that a new package is resolved during the same composition, and the
    // intent from the previous package is dropped.
    val installIntent = remember(bundleId) { mutableStateOf(context.packageManager.getLaunchIntentForPackage(bundleId)) }
    // The effect is torn down and re-registered whenever lifecycleOwner or bundleId changes, so
    // the observer always queries the current package. onDispose removes it, which stops a
    // discarded row from receiving lifecycle events.
    DisposableEffect(lifecycleOwner, bundleId) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                installIntent.value = context.packageManager.getLaunchIntentForPackage(bundleId)
            }
        }
        // A newly added observer is brought up to the owner's current state. If the screen is
        // already resumed, it receives ON_RESUME at once and resolves the intent a second time.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.padding_standard))
            .padding(horizontal = dimensionResource(R.dimen.padding_standard)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon and name are aligned to the start of the Box and the button to its end. Both
        // are vertically centred in the same box.
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.body_tiny)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(appIcon),
                contentDescription = "AppIcon",
                modifier = Modifier
                    .size(AppDimens.iconSize)
                    .clip(RoundedCornerShape(AppCorners.iconCornerRadius))
            )
            HeaderLabel(stringResource(nameStringRes))
        }
        // No launch/download button for the app that is currently running
        if (bundleId != JalreZoApp.currentApp.bundleId) {
            Button(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = if (installIntent.value != null) {
                    stringResource(R.string.open)
                } else {
                    stringResource(R.string.download)
                },
                onClick = { launchOrInstallApp(context, bundleId, installIntent.value) }
            )
        }
    }
}

@Composable
fun DeviceCheckItem(@StringRes measureTitleRes: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // checkIconSize is converted with .dp here, so AppSizes holds it as a plain number. The
        // tint uses fontFourth.
        Icon(
            painter = painterResource(R.drawable.ic_baseline_check),
            contentDescription = "Checkmark Icon",
            modifier = Modifier.size(AppSizes.checkIconSize.dp),
            tint = colorResource(R.color.fontFourth)
        )
        SecondaryLabel(
            text = stringResource(measureTitleRes),
        )
    }
}
