/*
 * Builds the body of a lazy-list item: an optional heading, a required body string and an optional
 * learn-more link, all in small secondary text. The heading and link come from the current Project
 * in uiState, and the body text comes from bodyResId.
 */
package app.tools

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import components.LinkText
import app.ui2.TextColor as ColorToken
import app.ui2.TextSize as FontSizeToken
import app.ui2.TextWeight as FontWeightToken
import app.ui2.TextStyleConfig as AppTextStyle
import toolkit.Project

/**
 * Returns a LazyItemScope content lambda, so callers can pass it straight in as an item body.
 * Because uiState.value is read inside the lambda, the item recomposes whenever a new Project is
 * assigned.
 */
fun descriptionItemContent(
    uiState: MutableState<Project>,
    bodyResId: Int,
): @Composable LazyItemScope.() -> Unit = {
    Column {
        // A null title resource ID skips the heading, so the item starts with the body text.
        uiState.value.descriptionTitleResId?.let { titleResId ->
            Text(
                text = stringResource(titleResId),
                style = AppTextStyle(
                    fontWeight = FontWeightToken.semiBold,
                    fontSize = FontSizeToken.tiny,
                    color = ColorToken.secondary,
                ).toTextStyle(),
            )
        }

        Text(
            text = stringResource(bodyResId),
            style = AppTextStyle(
                fontSize = FontSizeToken.tiny,
                color = ColorToken.secondary,
            ).toTextStyle(),
        )

        // The URI handler is looked up only when a link exists. A null link draws no link row at
        // all.
        uiState.value.learnMoreLink?.let { url ->
            val uriHandler = LocalUriHandler.current
            LinkText(
                text = stringResource(R.string.learn_more),
                fontSize = FontSizeToken.tiny.size,
                onClick = { uriHandler.openUri(url) },
            )
        }
    }
}
