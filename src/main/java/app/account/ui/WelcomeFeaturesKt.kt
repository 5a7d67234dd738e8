/*
 * Stacks three feature rows, each built by featureItem from a drawable and two localized strings,
 * in a full-width column.
 */
@file:JvmName("WelcomeFeaturesKt")

package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import dimens.Spacing

@Composable
fun welcomeFeatures() {
    // The horizontal padding is uneven, with columnSpacing at the start and rowSpacing at the end;
    // columnSpacing also sets the vertical gap between rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.columnSpacing, end = Spacing.rowSpacing),
        verticalArrangement = Arrangement.spacedBy(Spacing.columnSpacing),
    ) {
        // The screen shows rows in call order, so the third welcome item appears first and the
        // multi-device sync item last; reorder the calls to change this.
        featureItem(
            iconPainter = painterResource(R.drawable.ic_welcome_screen_third),
            title = stringResource(R.string.welcome_screen_third_item_title),
            description = stringResource(R.string.welcome_screen_third_item_description)
        )

        featureItem(
            iconPainter = painterResource(R.drawable.ic_welcome_screen_first),
            title = stringResource(R.string.welcome_screen_first_item_title),
            description = stringResource(R.string.welcome_screen_first_item_description)
        )

        featureItem(
            iconPainter = painterResource(R.drawable.ic_sparkle),
            title = stringResource(R.string.account_feature_multi_device_sync_title),
            description = stringResource(R.string.account_feature_multi_device_sync_desc)
        )
    }
}
