package animation

import adddevice.AddDeviceState
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * The add-device screen's body (written from its caller, `AddDeviceScreen`): the instruments that can be
 * added, one row each; a tap picks one, and the picked one is shown bold.
 */
@Composable
fun AddDeviceContent(
    modifier: Modifier,
    instrumentType: InstrumentType,
    state: InstrumentType,
    viewModel: AddDeviceState,
    context: Context,
) {
    Column(modifier = modifier.padding(16.dp)) {
        Text(stringResource(R.string.add_new_device))
        InstrumentType.entries.filter { it != InstrumentType.NONE }.forEach { type ->
            Text(
                text = type.name,
                fontWeight = if (type == state) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.clickable { viewModel.onInstrumentSelected(type) }.padding(vertical = 12.dp),
            )
        }
    }
}
