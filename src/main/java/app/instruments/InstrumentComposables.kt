package app.instruments

import androidx.compose.runtime.Composable
import app.ui2.TextStyleConfig
import app.ui2.TextWeight
import components.AppText
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** An instrument's name as a title (written from its restart lambda, `app.compose.ComposeStringAction` kind 5). */
@Composable
fun InstrumentTitle(text: String) {
    AppText(text, style = TextStyleConfig(fontWeight = TextWeight.bold))
}

/** A header above an instrument's rows (written from its restart lambda, `app.compose.ComposeStringAction` kind 6). */
@Composable
fun InstrumentHeader(text: String) {
    AppText(text, style = TextStyleConfig(fontWeight = TextWeight.semiBold))
}

/** The instruments list when it holds none (written from its restart lambda, `app.compose.ComposeIntAction` kind 8). */
@Composable
fun InstrumentsEmptyState() {
    AppText(stringResource(R.string.no_registered_devices))
}
