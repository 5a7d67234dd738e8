@file:JvmName("ProjectListItem")

package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * One row of a project or recipe list, written from its callers (RecipeListItemContent, FormLambda's
 * restart): the image, title, subtitle and time; a check box when [showCheckbox]; an arrow when the
 * row leads on ([isNavigable]); a bold title for a new item; a divider below all but the last row.
 */
@JvmName("projectListItem")
@Composable
fun ProjectListItem(
    title: String,
    timeText: String?,
    subtitle: String?,
    image: ImageVector?,
    isLastItem: Boolean,
    isNavigable: Boolean,
    isNewItem: Boolean,
    showCheckbox: Boolean,
    onProjectClicked: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable { onProjectClicked() }) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showCheckbox) Checkbox(checked = false, onCheckedChange = { onProjectClicked() })
            if (image != null) {
                Image(image, contentDescription = null, modifier = Modifier.size(40.dp))
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = if (isNewItem) androidx.compose.ui.text.font.FontWeight.Bold else null)
                if (!subtitle.isNullOrEmpty()) Text(subtitle)
            }
            if (timeText != null) Text(timeText)
            if (isNavigable) ForwardArrow()
        }
        if (!isLastItem) HorizontalDivider()
    }
}
