/*
 * Maps each paywall trigger to the description, close label, tracking keys and title that the
 * paywall shows for it. Every member is a `when` over the three entries, so adding an entry means
 * filling each branch. The none entry stands for the absent reason and returns 0, null or an empty
 * title where the other entries return a resource or a key.
 */
package com.jalrezo.masterapp.iap

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

@Keep
enum class PaywallReason {
    none,
    deviceLimit,
    archiveRestore;

    @StringRes
    fun getDescription(): Int {
        return when (this) {
            // 0 is not a string resource, so this value must not be handed to a string lookup.
            none -> 0
            deviceLimit -> R.string.paywall_reason_device_sync_descr
            archiveRestore -> R.string.paywall_reason_archive_restore_descr
        }
    }

    @StringRes
    fun getCancelTitle(): Int {
        return when (this) {
            none -> R.string.general_close
            deviceLimit -> R.string.paywall_reason_device_sync_close_action_title
            archiveRestore -> R.string.general_close
        }
    }

    val trackingKeyOnAppear: String?
        get() = when (this) {
            // Null means no tracking event exists for a paywall without a reason.
            none -> null
            deviceLimit -> "paywall_reason_device_limit"
            archiveRestore -> "paywall_reason_restore_archive"
        }
    val trackingKeyCancel: String?
        get() = when (this) {
            none -> null
            deviceLimit -> "paywall_reason_cancel_device_limit"
            archiveRestore -> "paywall_reason_cancel_restore_archive"
        }
    val valid: Boolean
        get() = none != this

    fun title(context: Context): String {
        return when (this) {
            none -> ""
            deviceLimit -> ContextCompat.getString(context, R.string.paywall_reason_device_sync_title)
            // The archive title is a format string, and its argument is the inline singular word
            // for project, resolved from the same context.
            archiveRestore -> context.getString(
                R.string.paywall_reason_archive_restore_title,
                context.getString(R.string.project_singular_inline)
            )
        }
    }
}
