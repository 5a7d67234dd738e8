package app.callbacks

import android.content.DialogInterface

/** A dialog's cancel button (its callers' kinds all close the dialog and do nothing else); written from them. */
class DialogCancelListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
