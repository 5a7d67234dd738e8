package zenmevan

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.BaseViewModelFragment
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the ABV recording detail (written from its subclass, `projects.abvrecordings.detail.ZenmeVanFragment`): the
 * newer generation's Hilt base over `BaseViewModelFragment` (layout inflated into [V], `setupUI` once the view is
 * there, `show` on resume), its view models from the DI graph.
 */
abstract class ZenmeVanBase<V : ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<V, VM>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
