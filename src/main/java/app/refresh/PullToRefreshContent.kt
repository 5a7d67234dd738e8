package app.refresh

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** A refreshed list's state: whether it is ready and its items. */
data class RefreshUiState(val isReady: Boolean, val items: List<Any?>)

/** The ready list (a tap hands the item to [onChange]), else a progress circle and a retry button. */
@Composable
fun PullToRefreshContent(isReady: Boolean, uiState: RefreshUiState, onRetry: () -> Unit, contentPadding: PaddingValues, onChange: (Any?) -> Unit) {
    if (isReady) {
        LazyColumn(contentPadding = contentPadding) {
            items(uiState.items) { item -> Text(item.toString(), Modifier.clickable { onChange(item) }) }
        }
    } else {
        Column(Modifier.padding(contentPadding)) {
            CircularProgressIndicator()
            TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
        }
    }
}
