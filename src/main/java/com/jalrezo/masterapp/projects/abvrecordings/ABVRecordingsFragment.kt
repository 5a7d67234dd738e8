/*
 * Displays the recordings of one batch, chosen by the batchId navigation argument, as Compose
 * content. That content animates between states whenever the view model's UI state changes.
 * setupUI starts the load in the view model's scope, and the screen re-renders from the collected
 * state as the load updates it.
 */
package com.jalrezo.masterapp.projects.abvrecordings

import abvrecordings.ABVRecordingsBase
import abvrecordings.ABVRecordingsComposables
import abvrecordings.ABVRecordingsNavArgs
import abvrecordings.ABVRecordingsViewModel as ChooseRecordingViewModel
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.launch
import app.viewmodel2.SortingViewModel

class ABVRecordingsFragment : ABVRecordingsBase<ChooseRecordingViewModel>() {

    private val navArgs: ABVRecordingsNavArgs by navArgs()
    private val recordingsViewModel: ChooseRecordingViewModel by viewModels()
    /**
     * The base class sees this same instance through its SortingViewModel type.
     */
    override val viewModel: SortingViewModel get() = recordingsViewModel


    @Composable
    override fun ComposeView() {
        val uiState by recordingsViewModel.uiState.collectAsState()

        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedContent(targetState = uiState) { state ->
                ABVRecordingsComposables(state, this@ABVRecordingsFragment)
            }
        }
    }

    override fun setupUI(view: View) {
        val chooseViewModel = recordingsViewModel
        val batchId = navArgs.batchId
        // Launched in viewModelScope, so the load is bound to the view model's lifetime rather
        // than the view's.
        chooseViewModel.viewModelScope.launch {
            chooseViewModel.loadRecordings(batchId)
        }
    }
}
