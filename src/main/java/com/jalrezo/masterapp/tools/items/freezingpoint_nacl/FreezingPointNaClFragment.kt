package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.recording.RecordingValueStore
import tools.ToolsViewModel

/**
 * The graph's `freezingPointNaClFragment` (written from its caller, `app/batch/detail/DispatchLambda` kind 4): keeps the
 * input row last changed. `app.callbacks.LambdaDispatcher` kind 18 (its Done) reads the inputs from a tool view model's
 * value cache and hands the result on through the activity's result hand-over.
 */
class FreezingPointNaClFragment : Fragment() {
    val viewModelDelegate: Lazy<ToolsViewModel> = viewModels()

    /** The tools' view models come from the graph, as Hilt's generated fragment base hands them out. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    val sharedViewModelDelegate: Lazy<RecordingValueStore> = activityViewModels()

    var changedInputItem: FreezingPointNaClInputItem? = null

    fun onInputItemChanged(item: FreezingPointNaClInputItem) {
        changedInputItem = item
    }
}
