/*
 * Builds the acknowledgments list from two raw resources: an index of byte offsets and names, and
 * one blob that holds all license texts back to back. Each index line becomes an
 * AcknowledgmentItem sliced from the blob. The results are sorted by name ignoring case, and one
 * fixed linked entry is added after them. Clicks go to the host's navigate.
 */
package com.jalrezo.masterapp.settings.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.viewModels
import app.ui.compose.SortDialogHost
import app.ui.compose.AcknowledgmentsList
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import java.nio.charset.Charset

class AcknowledgeListFragment : SortDialogHost<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // Both resources are read again on every recomposition, and the whole blob stays in memory
        // so that slices can be taken by byte offset.
        val licenseBytes = resources.openRawResource(R.raw.third_party_licenses).readBytes()
        val indexLines = resources.openRawResource(R.raw.third_party_license_metadata)
            .bufferedReader()
            .use { it.readLines() }
        // Each metadata line is "<offset>:<length> <name>", pointing into the licenses blob
        val dependencies = indexLines.map { line ->
            val (offsets, name) = line.split(" ", limit = 2)
            val (start, length) = offsets.split(":", limit = 2).map { it.toInt() }
            // Offsets count bytes, so the slice is taken before UTF-8 decoding. For example, "10:5
            // Foo" decodes bytes 10 through 14.
            val licenseText = String(licenseBytes.sliceArray(start until start + length), Charset.forName("UTF-8"))
            AcknowledgmentItem(name = name, licenseText = licenseText, urlString = null)
        }.sortedBy { it.name.lowercase() }
        val items = dependencies + listOf(
            AcknowledgmentItem(
                name = "Brewers Association 2023 Beer Style Guidelines (https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/) published by the Brewers Association.",
                licenseText = "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/",
                urlString = "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/",
            ),
        )

        AcknowledgmentsList(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.backgroundScreen)),
            onClick = ::navigate,
            items = items,
        )
    }
}
