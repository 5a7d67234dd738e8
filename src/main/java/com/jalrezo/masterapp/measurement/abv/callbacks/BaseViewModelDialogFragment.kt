package com.jalrezo.masterapp.measurement.abv.callbacks

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.compose.BaseViewModelFragment
import app.viewmodel2.SortingViewModel

/**
 * Base of a dialog screen of the navigation graph (written from its caller,
 * `ABVCalculationMethodDialogFragment`): the graph shows it as a plain destination, so
 * [dismiss] goes back from it; [applyWindowInsets] then [populateMethods] set it up; Hilt-style, as ZenmeVanBase.
 */
abstract class BaseViewModelDialogFragment<V : ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<V, VM>(), GeneratedComponentManager<Any> {
    // A Hilt-style fragment: its view model comes from the DI graph (MeasureAbvRepositories, key 0).
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun applyWindowInsets(view: View) {}

    abstract fun populateMethods()

    override fun setupUI(view: View) {
        applyWindowInsets(view)
        populateMethods()
    }

    fun dismiss() {
        findNavController().popBackStack()
    }
}
