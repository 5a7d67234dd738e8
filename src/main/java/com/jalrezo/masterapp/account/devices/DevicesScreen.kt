package com.jalrezo.masterapp.account.devices

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.n0_2

class DevicesScreen(
    private val uiState: BaseEntity.UiState,
    private val onRemoveDevice: (RegisteredDevice) -> Unit,
    private val onContinue: () -> Unit,
    private val onLogout: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(passedValue: PaddingValues, currentComposer: Composer, changed: Int) {
        var flags = changed
        val contentPadding = passedValue
        // When the caller leaves bits 2 and 4 clear, one of them is set here from the padding
        // comparison: 4 when it differs, 2 when it does not.
        if ((flags and 6) == 0) {
            flags = flags or if ((currentComposer as ComposerImpl).f(contentPadding)) 4 else 2
        }
        // The early return is possible only when flags masked with 19 equal 18, meaning bit 2 is
        // set and bits 1 and 16 are clear.
        if ((flags and 19) == 18 && (currentComposer as ComposerImpl).x()) {
            currentComposer.K()
            return
        }
        val composer = currentComposer
        // A null device list means loading; an empty list counts as loaded.
        val isLoading = uiState.registeredDevices == null
        val loadingModifier = androidx.compose.foundation.layout.a_2.h(Modifier, contentPadding)
        val title = "Registered Devices"
        val content = DevicesContent(uiState, onRemoveDevice, onContinue, onLogout)
        n0_2.c(isLoading, loadingModifier, null, null, title, null, C0.h_2.b(1823112527, content, composer), composer, 1597440, 44)
    }
}
