/*
 * Hosts Compose content in a bottom-sheet fragment layout: once super.onCreateView has run, the
 * app bar's visibility is set and the subclass's ComposeView becomes the compose view's content.
 * Subclasses supply only ComposeView and, if they wish, isComposeVisible.
 */
package app.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.ui.binding.ComposeBindingBase
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R

abstract class BaseBottomSheetComposeFragment<VM : SortingViewModel> :
    BaseFragment<ComposeBindingBase, VM>()  {

    @Composable
    abstract fun ComposeView()

    override val layoutId: Int = R.layout.fragment_bottomsheet_compose_view

    /**
     * Only the app bar include depends on this: false sets it GONE so it takes no space, while the
     * compose view is filled either way.
     */
    open val isComposeVisible: Boolean = true

    override fun onPrepare()
    {

    }

    /** Closes this sheet by going back in the navigation graph (written from its caller, AddBatchDialogFragment). */
    fun navigateUp() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View? {
        // binding is read with !! straight after this, so super.onCreateView must leave it set or
        // a NullPointerException follows.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        binding!!.appBar.root.visibility = if (isComposeVisible) View.VISIBLE else View.GONE
        binding!!.composeView.setContent {
            ComposeView()
        }
        return root
    }
}
