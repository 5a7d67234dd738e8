package app.measure3

import android.content.DialogInterface
import com.jalrezo.masterapp.utils.IntentUtil

/**
 * The measuring screen's dialog buttons, written from their callers: kind 0 starts the confirmed zero
 * adjustment, kind 3 (rate the app) opens the app's store page, kind 4 (not now) closes the dialog.
 */
class MeasureDialogClickListener(private val fragment: MeasureFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> fragment.performZeroAdjustment()
            3 -> IntentUtil.openLinkExternal("market://details?id=${fragment.requireContext().packageName}", fragment.activity)
            else -> dialog.dismiss()
        }
    }
}
