package com.jalrezo.masterapp.tools.items.brix_to_cutting_oil

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.recording.RecordingValueStore
import tools.ToolsViewModel

/**
 * The graph's `brixToCuttingOilFragment`, in no file of the first commit: written plain from its caller
 * (`app.callbacks.LambdaDispatcher` kind 13, its Done): the inputs in a tool view model's value cache and the
 * activity's result hand-over.
 */
class ToolBrixToCuttingOilFragment : Fragment() {
    private val viewModelLazy: Lazy<ToolsViewModel> = viewModels()

    val viewModel: ToolsViewModel get() = viewModelLazy.value

    /** The tools' view models come from the graph, as Hilt's generated fragment base hands them out. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** The result hand-over, shared with the activity. */
    val sharedViewModelDelegate: Lazy<RecordingValueStore> = activityViewModels()
}
