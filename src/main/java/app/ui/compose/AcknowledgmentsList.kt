package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import app.image.DetailArgs
import app.ui2.ClickableLabel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem

/**
 * The acknowledgements list (written from AcknowledgeListFragment): one row per item, in the given
 * order; a tapped row opens the entry's detail screen with the item as its argument.
 */
@Composable
fun AcknowledgmentsList(modifier: Modifier, onClick: (NavDirections) -> Unit, items: List<AcknowledgmentItem>) {
    LazyColumn(modifier = modifier) {
        items(items) { item ->
            ClickableLabel(
                text = item.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(AcknowledgeDetailDirections(DetailArgs(item))) }
                    .padding(16.dp),
            )
        }
    }
}

/** The list's action to the detail screen, carrying DetailArgs. */
internal class AcknowledgeDetailDirections(private val args: DetailArgs) : NavDirections {
    override val actionId: Int = R.id.action_acknowledgeListFragment_to_acknowledgeDetailFragment
    override val arguments = args.toBundle()
}
