package correction

import android.view.View
import app.ui.compose.BaseBottomSheetComposeFragment
import app.viewmodel2.SortingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet a batch's correction or formula screen is shown in (written from its subclass,
 * `ProjectAlcoholCorrectionFragment`): the sheet can be dragged closed unless the screen says [isDraggable] false.
 */
abstract class BaseFormulaFragment<VM : SortingViewModel> : BaseBottomSheetComposeFragment<VM>() {

    open val isDraggable: Boolean get() = true

    override fun onBehavior(behavior: BottomSheetBehavior<View>) {
        behavior.isDraggable = isDraggable
    }
}
