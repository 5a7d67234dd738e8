package abvrecordings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.repository.ProjectRepository
import com.jalrezo.masterapp.MasterApp
import app.ui.compose.SortDialogHost
import app.viewmodel2.SortingViewModel

/**
 * Base of the ABV readings list (written from its subclass, ABVRecordingsFragment): a Compose screen whose
 * view model, taken with `by viewModels()`, is built over the graph's batch repository. (The graph keys no
 * ABV-list view model: key 26 is the recording chooser's.)
 */
abstract class ABVRecordingsBase<VM : SortingViewModel> : SortDialogHost<SortingViewModel>() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                ABVRecordingsViewModel((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepository)
            }
        }
}
