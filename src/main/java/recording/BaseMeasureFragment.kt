package recording

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.BaseBottomSheetComposeFragment
import app.viewmodel2.SortingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The add-reading sheet's base (missing, written from its caller AddValueFragment): a Compose bottom sheet whose
 * view model comes from the app's graph; the sheet's hooks reach the subclass as setupToolbar (when the sheet is
 * attached), setFullHeight (its sheet view) and configureBehavior.
 */
abstract class BaseMeasureFragment<VM : SortingViewModel> : BaseBottomSheetComposeFragment<VM>() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    open fun setupToolbar() {}

    open fun setFullHeight(view: View) {}

    open fun configureBehavior(behavior: BottomSheetBehavior<*>) {}

    override fun onPrepare() = setupToolbar()

    override fun onSheet(sheet: View) = setFullHeight(sheet)

    override fun onBehavior(behavior: BottomSheetBehavior<View>) = configureBehavior(behavior)
}
