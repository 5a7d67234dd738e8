package com.jalrezo.masterapp.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens links outside the app (written from its callers: openLinkExternal(url, activity)).
 */
object IntentUtil {

    /**
     * Shows [url] in the browser or the app that handles it. Does nothing without an activity or
     * when no app can open the link.
     */
    fun openLinkExternal(url: String, activity: Activity?) {
        val host = activity ?: return
        try {
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: ActivityNotFoundException) {
            // No app on the device handles the link.
        }
    }
}
