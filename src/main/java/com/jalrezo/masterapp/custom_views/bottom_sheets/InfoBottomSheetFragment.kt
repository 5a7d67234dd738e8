/*
 * Shows an informational bottom sheet whose text, image and primary action come from the
 * InfoBottomSheetModel set by newInstance. onCreateView inflates the binding, wraps the model in a
 * view model and wires the close, background and primary-button taps. Dismissing or cancelling
 * first asks the host activity to hide its bottom sheet, when that activity is MainActivity, and
 * then runs the normal dialog teardown.
 */
package com.jalrezo.masterapp.custom_views.bottom_sheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel
import com.jalrezo.masterapp.databinding.FragmentInfoBottomSheetBinding

class InfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Create instances only through here. A sheet the system recreates has no model, and
         * onCreateView closes it.
         */
        fun newInstance(model: InfoBottomSheetModel): InfoBottomSheetFragment {
            return InfoBottomSheetFragment().apply {
                this.model = model
            }
        }
    }

    lateinit var binding: FragmentInfoBottomSheetBinding
    lateinit var model: InfoBottomSheetModel
    lateinit var viewModel: InfoBottomSheetViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated sheet has no model, so the model of a fresh view model fills it in to let
        // binding proceed, and the sheet is dismissed right away.
        if (!::model.isInitialized) model = InfoBottomSheetViewModel().model.also { dismissAllowingStateLoss() }
        binding = FragmentInfoBottomSheetBinding.inflate(inflater)
        viewModel = InfoBottomSheetViewModel(model)
        binding.viewModel = viewModel
        binding.infoModel = model
        setOnClickListeners()
        return binding.root
    }

    override fun dismiss() {
        (activity as? MainActivity)?.hideBottomSheet()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        (activity as? MainActivity)?.hideBottomSheet()
        super.onCancel(dialog)
    }

    fun setOnClickListeners() {
        binding.primaryButton.setOnClickListener {
            onPrimaryButtonClicked()
        }
        binding.closeContainer.setOnClickListener {
            dismiss()
        }
        binding.rootContainer.setOnClickListener {
            dismiss()
        }
    }

    fun onPrimaryButtonClicked() {
        // Dismiss runs before the callback, so the sheet is already closing when the callback
        // acts.
        dismiss()
        model.primaryButtonCallback()
    }
}
