package instrumentcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.data.model.remote.Instrument
import components.AppText

/**
 * The batch's instrument as a row (written from its caller, BatchDetailFragment.CompInstrument): its name,
 * tapped runs [onClick]; the info button runs [onInfo].
 */
@Composable
fun InstrumentCard(modifier: Modifier, instrument: Instrument?, onClick: () -> Unit, onInfo: () -> Unit) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        AppText(instrument?.name ?: "", Modifier.weight(1f))
        IconButton(onClick = onInfo) { Icon(Icons.Outlined.Info, contentDescription = null) }
    }
}
