package app.ui.compose

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.viewmodel2.SortingViewModel

/**
 * Base of the newer screens that show over the graph as full-height dialogs (found devices, ads, archive): a
 * BaseViewModelFragment whose setup applies the window insets first, then sets up the views. Written from its
 * callers.
 */
abstract class PremiumProPresenter<V : ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<V, VM>() {

    override fun setupUI(view: View) {
        applyWindowInsets(view)
        setupViews()
    }

    open fun applyWindowInsets(view: View) {}

    abstract fun setupViews()

    /** Shows [title] in the screen's own top bar. */
    fun setupToolbarTitle(titleView: TextView, title: String) {
        titleView.text = title
    }

    /** Shows [title] in the screen's own toolbar (the archive's). */
    open fun setupToolbar(toolbar: Toolbar, title: String) {
        toolbar.title = title
    }
}
