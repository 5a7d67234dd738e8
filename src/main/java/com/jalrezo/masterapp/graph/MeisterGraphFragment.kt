package com.jalrezo.masterapp.graph

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.graph.GraphScreen
import app.graph.HiltMeasurementFragment
import app.graph.MeisterGraphFragmentArgs
import app.graph.MeisterGraphMenuListener
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds no state of its own; the graph screen is built in Compose from the project id passed in
 * the navigation args.
 */
class MeisterGraphFragment : HiltMeasurementFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    private val graphViewModel: MeisterGraphFragmentArgs by navArgs()
    val isLoadingState = MutableStateFlow(false)

    @Composable
    override fun ComposeView() {
        // Collecting the flow as state recomposes the graph whenever the loading flag changes.
        // The filter menu item raises the flag; closing the panel lowers it (ActionInvoker kind 0).
        GraphScreen(
            showFilters = isLoadingState.collectAsState().value,
            projectId = graphViewModel.projectId,
            onDismiss = { isLoadingState.value = false }
        )
    }

    private val menuProvider = MeisterGraphMenuListener(this)

    override fun setupUI(view: View) {
        // Tied to the view lifecycle and RESUMED, so the menu items show only while this view is
        // resumed and are removed when the view is destroyed, with no manual cleanup.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
