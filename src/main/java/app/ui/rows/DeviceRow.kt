/*
 * Lays out one selectable instrument row: its picture, its name, and an optional trailing slot,
 * with the whole row acting as the tap target. Being selected changes only the name's font weight.
 */
package app.ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.enums.TiltColor
import components.RoundInstrumentImage

/** One instrument of a list: its picture (in its Tilt colour), its name, what trails it; a tap picks it. */
@Composable
fun DeviceRow(
    imageResId: Int,
    usesVector: Boolean,
    name: String,
    color: TiltColor?,
    trailingContent: (@Composable () -> Unit)?,
    selected: Boolean,
    onDeviceClick: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onDeviceClick).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The picture always gets a circle background; color is passed through as is, null
        // included.
        RoundInstrumentImage(imageResId, circleBackground = true, tiltColor = color)
        // weight(1f) makes the name take all the width left over, which pushes any trailing
        // content to the row's end. A null fontWeight keeps the default weight for rows that are
        // not selected.
        Text(name, Modifier.weight(1f), fontWeight = if (selected) FontWeight.SemiBold else null)
        // Nothing trails when trailingContent is null.
        trailingContent?.invoke()
    }
}
