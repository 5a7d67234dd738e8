package app.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel2.SortingViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalrezo.masterapp.BR

/**
 * Base of the newer bottom sheets (written from its subclass, the info sheet): B is the binding of [getLayoutId], its
 * `viewModel` the subclass's [getViewModel]; [setupViews] runs once the view is bound.
 */
abstract class BaseBottomSheetFragment<B : ViewDataBinding, VM : SortingViewModel> : BottomSheetDialogFragment() {
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): SortingViewModel

    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, getViewModel())
        // The first binding pass runs now, so what setupViews sets stays.
        binding.executePendingBindings()
        setupViews()
        return binding.root
    }

    /** Closes the sheet: the graph's entry is popped. */
    fun close() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }
}
