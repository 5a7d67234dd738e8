package animation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import app.ble.coroutines.MeasurementSettingsRepository
import androidx.compose.material3.Text
import com.jalrezo.masterapp.R

/**
 * The view model of DI key 7 (BindingProvider branch 7 builds it over the settings store). Written from its callers:
 * the branch and emailinput/ComposeLambda kind 1, which renders it; nothing else of it is named.
 */
class DeviceViewModelBase(val dataStoreRepository: MeasurementSettingsRepository) : ViewModel()

/**
 * Its screen in the plainest form its restart lambda (emailinput/ComposeLambda kind 1) tells: a switch showing
 * [checked] that hands the new value to [onCheckedChange], and a close button running [onClose].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun render(viewModel: DeviceViewModelBase, onClose: () -> Unit, onCheckedChange: (Boolean) -> Unit, checked: Boolean = false) {
    Column {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
        TextButton(onClick = onClose) { Text(stringResource(R.string.general_close)) }
    }
}
