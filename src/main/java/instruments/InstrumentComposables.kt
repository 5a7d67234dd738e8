/*
 * Draws two instrument-list pieces: a card row with the device's type icon beside its name and
 * type name, and a small round dot in a Tilt colour.
 */
@file:JvmName("InstrumentComposables")

package instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.brewing.project.Device2
import com.jalrezo.masterapp.enums.TiltColor
import common.InstrumentIcon

/**
 * An instrument's card and a Tilt's colour badge, written plain from their restart lambdas
 * (`app/callbacks/ManageDevicesComposable` kinds 7 and 8; the composables are in no file).
 */
@Composable
fun InstrumentCard(instrument: Device2) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        InstrumentIcon(instrument.type)
        // Start padding separates the text from the icon. The second line is the enum constant's
        // name, so it is shown unlocalised.
        Column(Modifier.padding(start = 16.dp)) {
            Text(instrument.name)
            Text(instrument.type.name)
        }
    }
}

@Composable
fun TiltColorBadge(color: TiltColor) {
    // TiltColor's color value goes straight into Color(...); background with CircleShape fills the
    // 16 dp box as a round dot.
    Box(Modifier.size(16.dp).background(Color(color.color), CircleShape))
}
