package com.jalrezo.masterapp.measurement.abv.callbacks

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.ui.compose.BaseViewModelFragment
import app.viewmodel2.SortingViewModel

/**
 * Base of a dialog screen of the navigation graph (written from its caller,
 * `ABVCalculationMethodDialogFragment`): the graph shows it as a plain destination, so
 * [dismiss] goes back from it; [applyWindowInsets] then [populateMethods] set it up.
 */
abstract class BaseViewModelDialogFragment<V : ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<V, VM>() {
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
