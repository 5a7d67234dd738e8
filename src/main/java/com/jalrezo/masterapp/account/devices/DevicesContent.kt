/*
 * Draws the devices screen body: a loading indicator while loading, otherwise a column with the
 * device list or an empty-state text above a centered column of continue and logout buttons. All
 * choices read the shared uiState, whose registeredDevices being null or empty changes what is
 * shown and which buttons are enabled.
 */
package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import components.InfoText
import dimens.Spacing

class DevicesContent(
    private val uiState: BaseEntity.UiState,
    private val onRemoveDevice: (RegisteredDevice) -> Unit,
    private val onContinue: () -> Unit,
    private val onLogout: () -> Unit
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    private val composable: @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading: Boolean ->
        if (isLoading) {
            LoadingIndicator()
        } else {
            val localModifier = Modifier
            val verticalArrangement = Arrangement.Top

            // Outer column node holding the device list and the buttons
            Column(localModifier, verticalArrangement, Alignment.Start) {
                val registeredDevices = uiState.registeredDevices
                // Only a non-null empty list shows the empty-state text; null falls through to the
                // list branch and renders as an empty list.
                if (registeredDevices != null && registeredDevices.isEmpty()) {
                    // The weight lets the text fill the leftover height, which keeps the buttons
                    // at the bottom of the column.
                    val contentPaddingModifier = localModifier.padding(Spacing.large).weight(1f)
                    InfoText(stringResource(R.string.no_registered_devices), contentPaddingModifier)
                } else {
                    // As with the empty text, the weight gives the list all remaining height and
                    // pushes the button column down.
                    val listModifier = localModifier.weight(1f)
                    val devices = uiState.registeredDevices ?: emptyList()
                    RegisteredDevicesList(listModifier, devices, onRemoveDevice)
                }

                // Inner column node with the horizontally centered buttons
                Column(localModifier, verticalArrangement, Alignment.CenterHorizontally) {
                    val currentDevices = uiState.registeredDevices
                    // Continue is enabled only with fewer than two devices and no registration
                    // running; null counts as two, so it stays disabled. For example, one device
                    // gives 1 < 2, which is enabled, while two devices disable it.
                    val isContinueEnabled = (currentDevices?.size ?: 2) < 2 && !uiState.isRegistering
                    val isRegistering = uiState.isRegistering
                    ContinueButton(isContinueEnabled, isRegistering, onContinue)
                    // Logout is blocked for the whole registration so it cannot start during one.
                    val isLogoutEnabled = !uiState.isRegistering
                    LogoutButton(isLogoutEnabled, onLogout)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val body = composable as Function4<AnimatedContentScope, Boolean, Composer, Int, Unit>

    override fun invoke(anim: AnimatedContentScope, isLoading: Boolean, currentComposer: Composer, flags: Int) = body(anim, isLoading, currentComposer, flags)
}
