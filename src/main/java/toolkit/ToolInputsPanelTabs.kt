/*
 * Draws a tool's calculation methods as a pill-shaped segmented control. The caller owns the
 * selection: this composable only reports taps through onTabSelect, and the highlight moves only
 * once the caller passes a new selectedTab.
 */
package toolkit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** A segmented row with one cell per tab; the selected tab is highlighted, a tap selects a tab. */
@Composable
fun ToolInputsPanelTabs(
    selectedTab: Project,
    tabs: List<Project>,
    onTabSelect: (Project) -> Unit,
) {
    // The full-width row with a CircleShape background forms the pill track behind the cells.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.backgroundSegmentedControl), CircleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each cell has weight 1, so three tabs get a third of the width each. The whole cell is
        // clickable. The 2 dp inset separates the highlight from the track. Only the tab equal to
        // selectedTab gets the item colour, and the others are transparent. The inner 6 dp
        // vertical padding gives the highlight its height.
        tabs.forEach { tab ->
            Text(
                text = stringResource(tab.titleResId),
                modifier = Modifier
                    .weight(1f)
                    .clickable { onTabSelect(tab) }
                    .padding(2.dp)
                    .background(
                        colorResource(
                            if (tab == selectedTab) R.color.backgroundSegmentedControlItem else android.R.color.transparent
                        ),
                        CircleShape,
                    )
                    .padding(vertical = 6.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}
