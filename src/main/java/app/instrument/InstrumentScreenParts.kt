package app.instrument

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.flow.MutableStateFlow

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).

/** The instrument picked on the instrument screen (type and value); picking closes the screen's dialog. */
class InstrumentViewModel : ViewModel() {
    val selected = MutableStateFlow<Pair<InstrumentType, Any?>?>(null)

    fun onInstrumentSelected(type: InstrumentType, value: Any?, dialogState: MutableState<Boolean>) {
        selected.value = type to value
        dialogState.value = false
    }
}

/** The picked instrument's value, or the context's app name while none is picked. */
@Composable
fun InstrumentScreenContent(viewModel: InstrumentViewModel, context: Context, dialogState: MutableState<Boolean>) {
    val selected by viewModel.selected.collectAsState()
    if (!dialogState.value) Text(selected?.let { "${it.first.name}: ${it.second}" } ?: context.applicationInfo.loadLabel(context.packageManager).toString())
}

/** The device group's picture and name, a connect button (a progress circle while connecting) and a way back. */
@Composable
fun ConnectScreenBody(isConnecting: Boolean, group: DeviceGroup, onConnect: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
    Column(modifier) {
        Image(painterResource(group.imageResId), null)
        Text(stringResource(group.nameStringId))
        if (isConnecting) CircularProgressIndicator() else Button(onClick = onConnect) { Text(stringResource(group.nameStringId)) }
        TextButton(onClick = onBack) { Text(stringResource(R.string.general_cancel)) }
    }
}
