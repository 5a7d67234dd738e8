package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import components.InfoText
import dimens.Spacing

/**
 * Device list screen body: the registered devices or an empty-list note, then the Continue and
 * Logout buttons.
 */
class DevicesContent(
    private val uiState: BaseEntity.UiState,
    private val onRemoveDevice: (RegisteredDevice) -> Unit,
    private val onContinue: () -> Unit,
    private val onLogout: () -> Unit
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(anim: AnimatedContentScope, isLoading: Boolean, currentComposer: Composer, flags: Int): Unit {
        if (isLoading) {
            val composer = currentComposer as ComposerImpl
            composer.Q(255432204)
            LoadingIndicator(composer, 0)
            composer.p(false)
        } else {
            val composer = currentComposer as ComposerImpl
            composer.Q(255531838)
            val localModifier = Modifier
            val verticalArrangement = d0.n_2.c

            // Outer column node holding the device list and the buttons
            val columnPolicy = d0.z_2.a(verticalArrangement, H0.b_2.g0, composer, 0)
            val keyHash = composer.Q
            val localMap = composer.m()
            val columnModifier = H0.a_2.d(localModifier, composer)
            val nodeConstructor = g1.i_2.b
            composer.U()
            if (composer.P) {
                composer.l(nodeConstructor)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = g1.i_2.e
            androidx.compose.runtime.d_2.U(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = g1.i_2.d
            androidx.compose.runtime.d_2.U(composer, localMap, setLocalMap)
            val setKeyHash = g1.i_2.f
            if (composer.P || composer.G() != keyHash) {
                P2.V_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = g1.i_2.c
            androidx.compose.runtime.d_2.U(composer, columnModifier, setModifier)

            val registeredDevices = uiState.registeredDevices
            val emptyValue = Composer.Empty
            // Only a loaded, empty list shows the info text. A null list falls through to the list
            // branch and is rendered as an empty list.
            if (registeredDevices != null && registeredDevices.isEmpty()) {
                composer.Q(-169581478)
                val contentPaddingModifier = layout.B_2.c(androidx.compose.foundation.layout.a_2.i(localModifier, Spacing.large))
                InfoText(app.bytes.H_2.m(composer, R.string.no_registered_devices), contentPaddingModifier, null, null, 0, 0, composer, 0, 60)
                composer.p(false)
            } else {
                composer.Q(-169251948)
                val listModifier = layout.B_2.c(localModifier)
                val devices = uiState.registeredDevices ?: emptyList()
                composer.Q(-1806567175)
                val removeChanged = composer.f(onRemoveDevice)
                var onRemoveCallback = composer.G()
                // A new wrapper is built only when removeChanged is true or the held value is
                // Composer.Empty. Otherwise the earlier instance is reused across recompositions.
                if (removeChanged || onRemoveCallback === emptyValue) {
                    onRemoveCallback = { device: RegisteredDevice -> onRemoveDevice(device) }
                    composer.a0(onRemoveCallback)
                }
                composer.p(false)
                RegisteredDevicesList(listModifier, devices, onRemoveCallback as (RegisteredDevice) -> Unit, composer, 0)
                composer.p(false)
            }

            // Inner column node with the horizontally centered buttons
            val buttonsPolicy = d0.z_2.a(verticalArrangement, H0.b_2.h0, composer, 48)
            val buttonsKeyHash = composer.Q
            val buttonsLocalMap = composer.m()
            val buttonsColumnModifier = H0.a_2.d(localModifier, composer)
            composer.U()
            if (composer.P) {
                composer.l(nodeConstructor)
            } else {
                composer.d0()
            }
            androidx.compose.runtime.d_2.U(composer, buttonsPolicy, setMeasurePolicy)
            androidx.compose.runtime.d_2.U(composer, buttonsLocalMap, setLocalMap)
            if (composer.P || composer.G() != buttonsKeyHash) {
                P2.V_2.v(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
            }
            androidx.compose.runtime.d_2.U(composer, buttonsColumnModifier, setModifier)

            val currentDevices = uiState.registeredDevices
            // Continue is enabled only with fewer than two registered devices and no registration
            // running. A null list counts as 2, so the button stays disabled until devices are
            // loaded. For example, 1 device and not registering gives enabled, while 2 devices
            // gives disabled.
            val isContinueEnabled = (currentDevices?.size ?: 2) < 2 && !uiState.isRegistering
            // Passed separately so the button can show its loading state while a registration
            // runs.
            val isRegistering = uiState.isRegistering
            composer.Q(-356497299)
            val continueChanged = composer.f(onContinue)
            var onContinueCallback = composer.G()
            // Same reuse rule as the remove callback: the wrapper is rebuilt only on a changed
            // onContinue or an empty slot.
            if (continueChanged || onContinueCallback === emptyValue) {
                onContinueCallback = { onContinue() }
                composer.a0(onContinueCallback)
            }
            composer.p(false)
            ContinueButton(isContinueEnabled, isRegistering, onContinueCallback as () -> Unit, composer, 0)
            // Logout is disabled for as long as a registration is in progress.
            val isLogoutEnabled = !uiState.isRegistering
            composer.Q(-356490933)
            val logoutChanged = composer.f(onLogout)
            var onLogoutCallback = composer.G()
            if (logoutChanged || onLogoutCallback === emptyValue) {
                onLogoutCallback = { onLogout() }
                composer.a0(onLogoutCallback)
            }
            composer.p(false)
            LogoutButton(isLogoutEnabled, onLogoutCallback as () -> Unit, composer, 0)
            A.n_2.p(composer, true, true, false)
        }
    }
}
