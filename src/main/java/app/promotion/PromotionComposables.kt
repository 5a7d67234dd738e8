@file:JvmName("PromotionComposablesKt")

package app.promotion

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import components.AppText

/** The apps promotion's line (written from its restart lambda, `app.compose.ComposeIntAction` kind 3). */
@Composable
fun PromotionBanner() {
    AppText(stringResource(R.string.apps_promotion_and_more))
}
