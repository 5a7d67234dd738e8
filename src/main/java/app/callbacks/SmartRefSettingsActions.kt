package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/*
 * The SmartRef settings screen's four directions (EasyDeviceSettingsClickListener rows 0 to 3, in the order of the
 * screen's rows: name, stand-by time, LED, information), each carrying the instrument's address. Written from the
 * listener, whose merged names for them named no action; the graph's smartrefSettingsFragment declares the actions.
 */
data class SmartRefToChangeNameAction(val deviceAddress: String) : NavDirections {
    override val actionId: Int = R.id.action_smartrefSettingsFragment_to_changeNameFragment
    override val arguments: Bundle get() = Bundle().apply { putString("deviceAddress", deviceAddress) }
}

data class SmartRefToChangeStandByTimeAction(val deviceAddress: String) : NavDirections {
    override val actionId: Int = R.id.action_smartrefSettingsFragment_to_changeStandByTimeFragment
    override val arguments: Bundle get() = Bundle().apply { putString("deviceAddress", deviceAddress) }
}

data class SmartRefToChangeLedAction(val deviceAddress: String) : NavDirections {
    override val actionId: Int = R.id.action_smartrefSettingsFragment_to_changeLedFragment
    override val arguments: Bundle get() = Bundle().apply { putString("deviceAddress", deviceAddress) }
}

data class SmartRefToDeviceInformationAction(val deviceAddress: String) : NavDirections {
    override val actionId: Int = R.id.action_smartrefSettingsFragment_to_deviceInformationFragment
    override val arguments: Bundle get() = Bundle().apply { putString("deviceAddress", deviceAddress) }
}
