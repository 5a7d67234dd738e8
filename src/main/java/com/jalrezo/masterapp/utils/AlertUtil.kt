package com.jalrezo.masterapp.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows a two-button alert (written from its callers); a null action only closes the alert. */
object AlertUtil {
    fun show(
        context: Context, title: String, message: String,
        positiveText: String, positiveAction: (() -> Unit)?,
        negativeText: String, negativeAction: (() -> Unit)?,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveAction?.invoke() }
            .setNegativeButton(negativeText) { _, _ -> negativeAction?.invoke() }
            .show()
    }
}
