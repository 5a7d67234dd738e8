package instruments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.Device2
import app.ui2.TextButton
import com.jalrezo.masterapp.R
import java.util.UUID

/**
 * The sheet that links an instrument to a batch (BottomSheetBuilder), written from its caller: [instruments] (none
 * unless handed in; the caller passes none) each hand themselves to [onResultEvent]; Back leaves. [projectIdFilter] is
 * the batch the route names.
 */
@Composable
fun AssociateInstrumentSheet(
    projectIdFilter: UUID?,
    onResultEvent: (Device2) -> Unit,
    onBackClick: () -> Unit,
    instruments: List<Device2> = emptyList(),
) {
    Column(Modifier.padding(16.dp)) {
        projectIdFilter?.let { Text(it.toString()) }
        for (instrument in instruments) TextButton(instrument.name) { onResultEvent(instrument) }
        TextButton(stringResource(R.string.back), onClick = onBackClick)
    }
}
