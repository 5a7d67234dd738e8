package app.chooserecording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ComposeBindingBase
import com.jalrezo.masterapp.R

/**
 * The base of ChooseRecordingFragment (written from it): a screen with an app bar over a Compose view whose content
 * is [ComposeView]; its view model comes from the DI graph through the activity's factory; [setupView] runs once
 * the view exists.
 */
abstract class BaseComposeFragment<VM : ViewModel> : Fragment() {
    var binding: ViewDataBinding? = null

    abstract fun getViewModel(): VM

    @Composable
    abstract fun ComposeView()

    abstract fun setupView()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeBinding = DataBindingUtil.inflate<ComposeBindingBase>(inflater, R.layout.fragment_bottomsheet_compose_view, container, false)
        composeBinding.lifecycleOwner = viewLifecycleOwner
        composeBinding.composeView.setContent { ComposeView() }
        binding = composeBinding
        return composeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setToolbarTitle(toolbar: Toolbar, title: String) {
        toolbar.title = title
    }
}
