/*
 * Builds the devices screen inside the padding its host provides, treating a null device list as
 * loading. AnimatedContent animates between the two states when that flag flips, and a
 * DevicesContent built from the same state and callbacks draws each state.
 */
package com.jalrezo.masterapp.account.devices

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Accepting padding, composer and flags lets the screen be passed as scaffold-style content that
 * gets its inner padding.
 */
class DevicesScreen(
    private val uiState: BaseEntity.UiState,
    private val onRemoveDevice: (RegisteredDevice) -> Unit,
    private val onContinue: () -> Unit,
    private val onLogout: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    // The decompiled body (composer calls) as a composable lambda that this class hands its composer to.
    private val composable: @Composable (PaddingValues) -> Unit = { contentPadding: PaddingValues ->
        val isLoading = uiState.registeredDevices == null
        val loadingModifier = Modifier.padding(contentPadding)
        val title = "Registered Devices"
        val content = DevicesContent(uiState, onRemoveDevice, onContinue, onLogout)
        AnimatedContent(isLoading, loadingModifier, label = title) { content(this, it, currentComposer, 0) }
    }

    /**
     * The cast relies on the composable lambda accepting a Composer and an Int, which invoke
     * forwards unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private val body = composable as Function3<PaddingValues, Composer, Int, Unit>

    override fun invoke(passedValue: PaddingValues, currentComposer: Composer, changed: Int) = body(passedValue, currentComposer, changed)
}
