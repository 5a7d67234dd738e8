package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.ABVMethodAdapter
import app.insets.applyWindowInsets
import app.recycler.applyCustomDivider
import app.recycler.disableChangeAnimation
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
     * Choosing a method closes the dialog.
     */
    private val onMethodSelected: () -> Unit = { dismiss() }

    /**
     * Top inset on the root, bottom inset on the scroll container, so the last row clears the
     * navigation bar while the content still scrolls.
     */
    override fun applyWindowInsets(view: View) {
        view.applyWindowInsets { top = true }
        binding.scrollContainer.applyWindowInsets { bottom = true }
    }

    override fun populateMethods() {
        // With no stored method the list is left empty.
        val method = viewModel.dataStoreRepository.abvCalculationMethods.firstOrNull() ?: return
        val adapter = ABVMethodAdapter(
            requireContext(),
            viewModel.dataStoreRepository,
            onChangeListener = onMethodSelected,
        )
        // Marks only the entry equal to the first stored method and clears the flag on every other
        // entry, since enum entries are shared instances.
        val methods = ABVCalculationMethod.entries.toList().onEach {
            it.setSelected(it == method)
        }
        adapter.submitList(methods)

        binding.header.iconView.apply {
            setAdapter(adapter)
            applyCustomDivider()
            disableChangeAnimation()
        }
    }
}
