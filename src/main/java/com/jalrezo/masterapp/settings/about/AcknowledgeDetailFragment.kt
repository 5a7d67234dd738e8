/*
 * Shows one acknowledgment, taken from navigation arguments, as a scrolling column. It has the
 * name as a title, an optional button that opens its link, and the license text in a card. The
 * parts are laid out in that order with 8dp gaps.
 */
package com.jalrezo.masterapp.settings.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.ClickableLabel
import app.ui2.Button
import app.ui2.TextSize as FontSize
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import app.ui2.TextStyleConfig as SizedTextStyle
import app.image.DetailArgs
import theme.CardShape

class AcknowledgeDetailFragment : SortDialogHost<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    /**
     * navArgs is lazy, so the arguments are only parsed when ComposeView first reads the item.
     */
    private val args by navArgs<DetailArgs>()

    @Composable
    override fun ComposeView() {
        // Read here because a CompositionLocal can only be read during composition, not inside the
        // button's click callback.
        val uriHandler = LocalUriHandler.current
        val scrollState = rememberScrollState()
        // verticalScroll comes before padding, so the 16dp inset scrolls with the content instead
        // of staying fixed at the viewport edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.backgroundScreen))
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            ClickableLabel(text = args.item.name, style = TextStyleConfig(fontSize = FontSize.title2))
            // Items with a null urlString get no button, and that includes every entry built from
            // the license metadata.
            args.item.urlString?.let { url ->
                Button(text = stringResource(R.string.visit_website_button_title)) { uriHandler.openUri(url) }
            }
            // A blank license text skips the card entirely, so no empty coloured box is drawn.
            if (args.item.licenseText.isNotBlank()) {
                ClickableLabel(
                    text = args.item.licenseText,
                    modifier = Modifier.fillMaxWidth()
                        .background(colorResource(R.color.backgroundCustomCardView), CardShape.shape)
                        .padding(16.dp),
                    style = SizedTextStyle(fontSize = TextSize.tiny),
                )
            }
        }
    }
}
