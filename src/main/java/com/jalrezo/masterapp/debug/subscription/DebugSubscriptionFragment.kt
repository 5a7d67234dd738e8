package com.jalrezo.masterapp.debug.subscription

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.callbacks.ComposeSwitchLambda2
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * The debug menu's subscription screen (`debugSubscriptionFragment`), in no file of the first commit: written plain
 * from its callers (the graph's destination, `app.onboarding.ViewModelFactoryLambda` kind 7, which asks only for its
 * view-model factory); its list item is `app.callbacks.ComposeSwitchLambda2` kind 3, the card and its actions.
 */
class DebugSubscriptionFragment : SortDialogHost<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() = LazyColumn {
        item(content = ComposeSwitchLambda2(this@DebugSubscriptionFragment, 3) as @Composable LazyItemScope.() -> Unit)
    }
}
