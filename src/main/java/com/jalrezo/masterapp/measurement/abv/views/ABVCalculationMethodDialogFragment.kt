/*
 * Lists every ABV calculation method and marks the one stored in settings as selected. Picking a
 * method in the adapter fires onMethodSelected. That callback posts true under
 * "updatedABVCalculationMethod" as the navigation result and then closes the dialog. The insets
 * pad the top of the root and the bottom of the scroll view.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.ABVMethodAdapter
import app.navigation.setNavigationResult
import androidx.core.view.updatePadding
import com.jalrezo.masterapp.extensions.applyCustomDivider
import extensions.disableChangeAnimation
import insets.onApplyInsets
import app.ui.binding.ScrollableContentBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.measurement.abv.callbacks.BaseViewModelDialogFragment
import measurement.abv.callbacks.MeasureAbvRepositories

class ABVCalculationMethodDialogFragment :
    BaseViewModelDialogFragment<ScrollableContentBinding, MeasureAbvRepositories>() {

    override val layoutId: Int = R.layout.fragment_abv_calculation_method_dialog

    override val viewModel by viewModels<MeasureAbvRepositories>()

    /**
     * The result is set before dismiss, so the calling screen can read it once it is visible
     * again.
     */
    private val onMethodSelected: () -> Unit = { setNavigationResult("updatedABVCalculationMethod", true); dismiss() }

    override fun applyWindowInsets(view: View) {
        view.onApplyInsets { updatePadding(top = bars.top) }
        binding.nestedScrollView.onApplyInsets { updatePadding(bottom = bars.bottom) }
    }

    override fun populateMethods() {
        // If settings yield no method, the code returns early and no adapter is attached, so the
        // list stays empty.
        val method = ABVCalculationMethod.fromSettings(viewModel.dataStoreRepository) ?: return
        val adapter = ABVMethodAdapter(
            requireContext(),
            viewModel.dataStoreRepository,
            onChangeListener = onMethodSelected,
        )
        // The flags are set on the enum entries themselves, so exactly one entry is selected. For
        // example, if the stored method is the second entry, only that entry gets selected = true.
        val methods = ABVCalculationMethod.entries.toList().onEach {
            it.selected = it == method
        }
        adapter.submitList(methods)

        binding.header.listView.apply {
            setAdapter(adapter)
            applyCustomDivider()
            disableChangeAnimation()
        }
    }
}
