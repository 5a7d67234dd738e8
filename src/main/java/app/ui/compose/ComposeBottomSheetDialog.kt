/*
 * Bottom-sheet dialog that, once attached, draws edge to edge and hands its inner Material views
 * to the owning fragment in a fixed order: onPrepare, then onContainer, onSheet and onBehavior.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.view.WindowCompat

class ComposeBottomSheetDialog(
    val fragment: BaseFragment<*, *>,
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
         fragment.onPrepare()
        val sheetDialog = window
        if (sheetDialog != null) {
            // Lets the dialog content draw behind the system bars; the container and coordinator
            // below are likewise told not to fit system windows.
            WindowCompat.setDecorFitsSystemWindows(sheetDialog, false)
        }

        val container = findViewById<View>(com.google.android.material.R.id.container)
        if (container != null) {
            container.setFitsSystemWindows(false)
             fragment.onContainer(container)
        }

        val coordinator = findViewById<View>(com.google.android.material.R.id.coordinator)
        if (coordinator != null) {
            coordinator.setFitsSystemWindows(false)
        }

        val sheetView = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // Without the sheet view, onSheet and onBehavior are skipped, although onPrepare and
        // onContainer have already run.
        if (sheetView == null) return

        sheetView.setBackgroundColor(Color.TRANSPARENT)
        fragment.onSheet(sheetView)
        // BottomSheetBehavior.from throws IllegalArgumentException if the sheet's layout params do
        // not carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(sheetView)
        fragment.onBehavior(behavior)

    }

}
