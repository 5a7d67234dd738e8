/*
 * Holds the state of the device-management screen: which device families are supported, connection
 * progress and history for SmartRef and EasyDens, and which group sections are open. The two
 * support flags are Bindable properties whose setters notify data binding with fixed ids. The
 * other state is ObservableBoolean fields and StateFlows that notify their observers on their own.
 */
package com.jalrezo.masterapp.settings.device_settings.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import app.viewmodel2.SortingViewModel

class ManageDevicesViewModel : SortingViewModel() {

    /**
     * The setter notifies on every assignment, even when the value is unchanged.
     */
    @get:Bindable
    var supportsEasydens = false
        set(value) {
            field = value
            // generated binding id of supportsEasydens
            notifyPropertyChanged(71)
        }

    /**
     * The fixed id 73 must stay in step with the generated binding ids, or bound views miss
     * changes to this flag.
     */
    @get:Bindable
    var supportsSmartref = false
        set(value) {
            field = value
            // generated binding id of supportsSmartref
            notifyPropertyChanged(73)
        }

    /**
     * These flags are independent, so setting one leaves the others unchanged and callers must
     * update related flags together.
     */
    var isEasyDens1UserOnly: ObservableBoolean = ObservableBoolean(false)
    var connectingToSmartRef: ObservableBoolean = ObservableBoolean(false)
    var connectingToEasyDens: ObservableBoolean = ObservableBoolean(false)
    var connectingToAll: ObservableBoolean = ObservableBoolean(false)
    var wasConnectedToEasyDensOnce: ObservableBoolean = ObservableBoolean(false)
    var wasConnectedToSmartRefOnce: ObservableBoolean = ObservableBoolean(false)
    var isConnectedToSmartRef: ObservableBoolean = ObservableBoolean(false)
    var isConnectedToEasyDens: ObservableBoolean = ObservableBoolean(false)

    /** The Compose screen's open group sections (ManageDevicesComposeFragment, ManageDevicesActions). */
    @JvmField
    val easyDensExpanded = kotlinx.coroutines.flow.MutableStateFlow(false)
    /**
     * Both sections start collapsed; a StateFlow emits only when a new value differs from the
     * current one.
     */
    @JvmField
    val smartRefExpanded = kotlinx.coroutines.flow.MutableStateFlow(false)
}
