package app.acknowledgements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.DetailArgs
import app.ui.compose.AcknowledgeDetailDirections
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem

// Written from its call in app/devicestate/ScreenLambda kind 10 (no file holds it).
/** One acknowledged library by name; a tap opens its licence through [fragment]. [details] is the whole list. */
@Composable
fun AcknowledgeItem(item: Any?, fragment: AcknowledgeListFragment, details: List<*>) {
    val acknowledgment = item as AcknowledgmentItem
    Text(
        acknowledgment.name,
        Modifier.fillMaxWidth().clickable { fragment.navigate(AcknowledgeDetailDirections(DetailArgs(acknowledgment))) }.padding(16.dp),
    )
}
