package com.jalrezo.masterapp.services

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service that writes a firmware package to an EasyDens 2 or SmartRef. Tapping its
 * notification opens the app's launcher activity.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity>? {
        val launcher = packageManager.getLaunchIntentForPackage(packageName)?.component?.className ?: return null
        @Suppress("UNCHECKED_CAST")
        return Class.forName(launcher) as Class<out Activity>
    }
}
