package app.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.compose.runtime.Composable
import androidx.navigation.NavDirections
import app.navigation.FragmentNavigator
import app.ui.binding.ComposeViewBinding
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R

/**
 * Base of the screens drawn in Compose: fragment_compose_view is inflated through the base and the
 * subclass's ComposeView() becomes its content. Its sort menu (SortMenuClickListener) creates, archives or
 * sorts through the hooks below and the view model's sorting handler.
 */
abstract class SortDialogHost<VM : SortingViewModel> : BaseViewModelFragment<ComposeViewBinding, VM>() {

    override val layoutId: Int = R.layout.fragment_compose_view

    @Composable
    abstract fun ComposeView()

    override fun setupUI(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        binding.composeView.setContent { ComposeView() }
        return root
    }

    /** Goes to the directions' destination from this screen (the Compose screens' taps). */
    fun navigate(directions: NavDirections) {
        FragmentNavigator.navigate(this, directions)
    }

    open fun onCreateClicked() {}

    open fun onArchiveClicked() {}

    /** Closes the sort menu once its choice has been applied. */
    fun finalizeSortingUpdate(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }
}
