package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.repository.ProjectRepository
import com.jalrezo.masterapp.MasterApp
import app.ui.compose.BaseBottomSheetComposeFragment
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of ChooseRecordingDialogFragment (its generated base is missing), written from that caller:
 * a Compose sheet whose view model comes from the app's graph; [onViewCreated] runs once its view exists.
 */
abstract class ComposeBindingBase<VM : SortingViewModel> : BaseBottomSheetComposeFragment<VM>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // DI key 26 (ChooseRecordingViewModel's) builds ABVRecordingsViewModel on main, so the chooser's view model is
    // built here over the graph's repositories.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val container = (MasterApp.context as MasterApp).appContainer
                ChooseRecordingViewModel(container.configRepository.get() as ProjectRepository, container.provideSyncRepository())
            }
        }

    abstract fun onViewCreated()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
