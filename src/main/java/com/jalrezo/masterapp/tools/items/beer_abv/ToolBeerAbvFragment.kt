package com.jalrezo.masterapp.tools.items.beer_abv

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.recording.RecordingValueStore
import tools.ToolsViewModel

/**
 * The beer ABV tool's screen (`beerAbvFragment`), in no file of the first commit: written plain from the call of
 * `app.onboarding.ViewModelFactoryLambda` kind 19 (its view-model factory). No tool definition opens it.
 * `app.callbacks.LambdaDispatcher` kind 12 (its Done) reads it as a tool screen: the inputs in a tool view model's value
 * cache, the settings and fermentation formulas it calculates with, and the activity's result hand-over.
 */
class ToolBeerAbvFragment : Fragment() {
    private val viewModelLazy: Lazy<ToolsViewModel> = viewModels()

    val viewModel: ToolsViewModel get() = viewModelLazy.value

    val dataStoreRepository get() = viewModel.dataStoreRepository

    val fermentationMethodsFactory get() = viewModel.measurementSettings

    /** The tools' view models come from the graph, as Hilt's generated fragment base hands them out. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** The result hand-over, shared with the activity. */
    val sharedViewModelDelegate: Lazy<RecordingValueStore> = activityViewModels()
}
