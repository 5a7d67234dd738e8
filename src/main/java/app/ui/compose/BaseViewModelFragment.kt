package app.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.BR
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.extensions.launchAfter

/**
 * Base of the newer screens that inflate a data-binding layout: V - binding of layoutId, VM - the
 * view model (given by the subclass) bound into it as "viewModel". Popups are keyed by viewName,
 * the concrete class name, as in the old BaseFragment.
 */
abstract class BaseViewModelFragment<V : ViewDataBinding, VM : SortingViewModel> : Fragment() {
    private var _binding: V? = null

    /** Set from onCreateView to onDestroyView. */
    val binding: V get() = checkNotNull(_binding)

    var viewName: String = javaClass.name

    protected abstract val layoutId: Int

    abstract val viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<V>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The older bindings take the view model as BR.viewModel, the newer ones (app/ui/binding) as 118.
        binding.setVariable(BR.viewModel, viewModel) || binding.setVariable(118, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    protected abstract fun setupUI(view: View)

    /** @return true if the back press has been consumed */
    open fun onBackPressed(): Boolean = false

    fun mainActivity(): MainActivity? = activity as? MainActivity

    open fun show() {
        mainActivity()?.showPopupsOfView(viewName)
    }

    fun runAfter(timeMs: Long, block: () -> Unit) {
        lifecycleScope.launchAfter(timeMs, block)
    }
}
