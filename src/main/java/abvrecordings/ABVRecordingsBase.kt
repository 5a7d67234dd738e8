package abvrecordings

import androidx.lifecycle.ViewModelProvider
import app.ui.compose.SortDialogHost
import app.viewmodel2.SortingViewModel

/**
 * Base of the ABV readings list (written from its subclass, ABVRecordingsFragment): a Compose screen whose
 * view model, taken with `by viewModels()`, comes from the DI graph through the activity's factory.
 */
abstract class ABVRecordingsBase<VM : SortingViewModel> : SortDialogHost<SortingViewModel>() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
