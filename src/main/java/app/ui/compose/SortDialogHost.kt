package app.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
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

    /**
     * The list's "more" menu: a popup below the menu item with create, archive (when [archivable]) and the
     * three sort orders, each row run by SortMenuClickListener.
     */
    open fun listMoreCallback(menuItem: MenuItem, archivable: Boolean) {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val popupWindow = PopupWindow(rows, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        val entries = listOf(R.string.create to 0, R.string.archive_title to 1, R.string.sort_by_name to 2,
            R.string.sort_by_created to 3, R.string.sort_by_updated to 4).filter { archivable || it.second != 1 }
        for ((title, action) in entries) {
            rows.addView(TextView(requireContext()).apply {
                setText(title)
                setPadding(48, 32, 48, 32)
                setOnClickListener(SortMenuClickListener(this@SortDialogHost, popupWindow, action))
            })
        }
        popupWindow.elevation = 10f
        val anchor = activity?.findViewById<View?>(menuItem.itemId) ?: requireView()
        popupWindow.showAsDropDown(anchor)
    }

    /** Closes the sort menu once its choice has been applied. */
    fun finalizeSortingUpdate(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }
}
