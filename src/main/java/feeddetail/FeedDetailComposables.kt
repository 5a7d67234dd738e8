@file:JvmName("FeedDetailComposables")

package feeddetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A feed detail row (written from its restart lambda, `DispatchingContent` kind 3): its text, a check when [checked], a tap calls [onClick]. */
@Composable
fun FeedDetailItem(text: String, checked: Boolean, modifier: Modifier, viewModel: FeedDetailViewModel, onClick: () -> Unit) {
    Row(modifier.clickable(onClick = onClick).padding(16.dp)) {
        Text(text, Modifier.weight(1f))
        if (checked) Icon(Icons.Filled.Check, contentDescription = null)
    }
}
