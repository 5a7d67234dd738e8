package com.jalrezo.masterapp.devices.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.devices.toEntity
import app.di.AppContainer
import app.graph.ActionInvoker
import app.instruments.InstrumentSettingsListContent
import app.setup.InstrumentSettingsViewModel
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.InstrumentConnectionState

/**
 * The graph's `instrumentsSettingsFragment` (arguments `instrumentName`, `instrumentId`; written from its callers:
 * `ActionInvoker` kind 20 reads the loaded instrument and opens its readings, `InstrumentSettingsListContent` is the
 * list it shows): the account instrument's settings, read from the instrument table by its id.
 */
class InstrumentsSettingsFragment : Fragment() {
    val viewModel by viewModels<InstrumentSettingsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val appContainer = (requireContext().applicationContext as MasterApp).appContainer
        viewModel.load(appContainer.chapterDao, requireArguments().getString("instrumentId").orEmpty())
        val repository = AppContainer.provideTokenRepository(appContainer)
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.uiState.collectAsState()
                val instrument = state.instrument ?: return@setContent
                // An account instrument sends its readings to the cloud until it is deactivated.
                val connectionState = remember(instrument.deactivatedAt) { mutableStateOf(
                    if (instrument.deactivatedAt == null) InstrumentConnectionState.connected else InstrumentConnectionState.disconnected) }
                val deviceName = remember(instrument.name) { mutableStateOf(instrument.name) }
                val fragment = this@InstrumentsSettingsFragment
                LazyColumn {
                    InstrumentSettingsListContent(
                        instrument.toEntity(repository), { ActionInvoker(fragment, 20).invoke() }, connectionState,
                        deviceName, viewModel, {}, { findNavController().popBackStack() }, {},
                    )(this)
                }
            }
        }
    }
}
