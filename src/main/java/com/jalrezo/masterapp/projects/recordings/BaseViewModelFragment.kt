package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.ViewModelProvider
import app.ui.compose.SortDialogHost
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of RecordingsFragment (its generated base is missing), written from that caller: a Compose
 * screen whose view models come from the app's graph through Hilt's fragment factory.
 */
abstract class BaseViewModelFragment<VM : SortingViewModel> : SortDialogHost<VM>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
