/*
 * Ties a data-binding layout to the fragment's view lifetime: onCreateView fills the binding,
 * onViewCreated then runs the subclass's setup, and onDestroyView drops it again. This means
 * binding can only be read between those two callbacks.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of the newer debug logs screen (written from it): inflates [getLayoutId]'s binding, hands
 * the view to [setupUI], and makes its view models through the app's graph (Hilt's fragment factory).
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var _binding: B? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that span.
     */
    val binding: B get() = checkNotNull(_binding)

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun setupUI(view: View)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so view models requested through this fragment come from the
     * generated component, with super's factory handed in as the delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        // Ties LiveData observed by the layout to the view's lifecycle rather than the fragment's
        // longer one.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
