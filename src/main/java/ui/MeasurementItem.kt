package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.coroutines.DateFormats
import app.brewing.project.AbvReading
import app.ui2.ClickableLabel
import app.ui2.TextColor
import app.ui2.TextStyleConfig
import com.jalrezo.masterapp.extensions.stringify
import java.util.Date

/**
 * An ABV reading's row: when it was taken and its ABV in percent, the value in the warning colour when
 * [isFlagged] (written from its callers, the batch detail's ABV section and the ABV readings list).
 */
@Composable
fun MeasurementItem(item: AbvReading, modifier: Modifier = Modifier, isFlagged: Boolean = false) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ClickableLabel(DateFormats.dateTimeFormat.format(Date(item.createdAt)))
        ClickableLabel(item.abv.stringify(2) + " %", style = TextStyleConfig(color = if (isFlagged) TextColor.error else null))
    }
}
