package app.ui.compose

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel2.SortingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalrezo.masterapp.BR

/**
 * Base of the bottom-sheet screens: V - binding of layoutId, VM - the view model bound into it as
 * "viewModel". The sheet is a ComposeBottomSheetDialog, which hands its views to the hooks below
 * once it is attached.
 */
abstract class BaseFragment<V : ViewDataBinding, VM : SortingViewModel> : BottomSheetDialogFragment() {

    /** Set from onCreateView to onDestroyView. */
    var binding: V? = null

    abstract val viewModel: VM

    protected abstract val layoutId: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComposeBottomSheetDialog(this, requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<V>(inflater, layoutId, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Called first when the sheet is attached, before any of its views are handed over. */
    open fun onPrepare() {}

    open fun onContainer(container: View) {}

    open fun onSheet(sheet: View) {}

    open fun onBehavior(behavior: BottomSheetBehavior<View>) {}
}
