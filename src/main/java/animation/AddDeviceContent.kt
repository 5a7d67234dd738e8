package animation

import adddevice.AddDeviceState
import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingItemContent
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * The add-device screen's body (written from its caller, `AddDeviceScreen`): the instrument groups (a connected
 * one is marked and can't be picked) and the instrument types the app supports, by the list rows of
 * `OnboardingItemContent` (kinds 4 and 3); a picked group goes on to its connect step, a picked type is kept.
 */
@Composable
fun AddDeviceContent(
    modifier: Modifier,
    instrumentType: InstrumentType,
    state: InstrumentType,
    viewModel: AddDeviceState,
    context: Context,
) {
    // Read so that a connected or disconnected instrument redraws the rows.
    viewModel.connectedDevices.observeAsState()
    val groups = DeviceGroup.entries
    val types = JalreZoApp.currentApp.appConfig.supportedInstrumentTypes.orEmpty()
    val typesState = remember(types) { mutableStateOf(types) }
    LazyColumn(modifier) {
        item { Text(stringResource(R.string.add_new_device)) }
        items(groups.size) { OnboardingItemContent(groups, viewModel.connectedDevices, viewModel::onDeviceGroupSelected, 4)(this, it) }
        items(types.size) { OnboardingItemContent(types, typesState, viewModel::onInstrumentSelected, 3)(this, it) }
    }
}
