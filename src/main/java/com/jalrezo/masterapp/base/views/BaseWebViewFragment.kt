/*
 * Shows a web page inside a Compose host. The URL and title come from navigation arguments:
 * setupUI pushes the title to the main activity's toolbar, and the composable content renders the
 * URL.
 */
package com.jalrezo.masterapp.base.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.compose.SortDialogHost
import app.ui.compose.WebViewArgs
import app.ui.web.ShowLinkContent

/**
 * Reusable fragment that shows an internal web view with given gotten URL
 */
class BaseWebViewFragment() : SortDialogHost<NoViewModel>() {

    private val args: WebViewArgs by navArgs()

    private val noViewModel: NoViewModel by viewModels()

    /**
     * Meets the host's view model requirement with the empty view model.
     */
    override val viewModel: NoViewModel get() = noViewModel

    override fun setupUI(view: View) {
        // Set title
        mainActivity()?.setToolbarTitle(args.title)
    }

    @Composable
    override fun ComposeView() {
        ShowLinkContent(args.url)
    }
}
