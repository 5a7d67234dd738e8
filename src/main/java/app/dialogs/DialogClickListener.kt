package app.dialogs

import android.content.DialogInterface

/** A button that only closes its alert (MainActivityObserver's low-battery alert, [kind] 3). Written from its caller. */
class DialogClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
