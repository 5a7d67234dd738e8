package app.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import components.PrimaryButton
import components.SectionTitle

/**
 * The manage-devices list's rows (written from their caller, `LambdaDispatcher` kind 0: header, the devices, the
 * fragment's own row).
 */
object ManageDevicesItems {
    /** The "my devices" title. */
    val header: @Composable LazyItemScope.() -> Unit = { SectionTitle(stringResource(R.string.my_devices), Modifier) }
}

/** The connected devices of [devicesState] as the fragment lists them. */
class ComposeContentDispatcher(
    val kind: Int,
    val fragment: ManageDevicesComposeFragment,
    val devicesState: androidx.compose.runtime.MutableState<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        fragment.showDeviceList(devicesState.value as? List<*> ?: emptyList<Any>(), Modifier)
    }
}

/** The fragment's own row: the add-device button (its action kind 1). */
class FragmentContentDispatcher(
    val fragment: ManageDevicesComposeFragment,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PrimaryButton(stringResource(R.string.add_new_device)) { ManageDevicesActions(fragment, 1).invoke() }
    }
}
