package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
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

    // The chooser's view model is DI key 26's, as the first commit's graph keys it.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    abstract fun onViewCreated()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
