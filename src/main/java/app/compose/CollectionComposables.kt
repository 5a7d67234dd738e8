@file:JvmName("CollectionComposables")

package app.compose

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

// `kotlin.collections.CollectionComposables` of the restart lambdas: own code under an invented package (the
// Kotlin package can't hold it), written here beside its callers.

/** An action's button, a tap calls [onClick] (written plain from `ComposableSwitchLambda` kind 21). */
@Composable
fun actionContent(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.ok)) }
}

/** The feed list over [viewModel]'s state, as `FeedDialogFragment` shows it (written from `ComposableArgsLambda` kind 18). */
@Composable
fun feedList(modifier: androidx.compose.ui.Modifier, viewModel: app.feed.list.FeedListViewModel, onClose: () -> Unit, onFeedSelected: (com.jalrezo.masterapp.data.model.local.Feed) -> Unit) {
    val state = viewModel.state.collectAsState()
    app.feed.list.FeedListScreen(state.value, onClose, app.feed.list.ViewModelCallback(viewModel, 1)::invoke, onFeedSelected, modifier)
}
