package com.jalrezo.masterapp.utils

import android.content.Context

/**
 * Reads the app's build-time switches (bool resources).
 */
object Config {
    fun bool(resId: Int, context: Context): Boolean = context.resources.getBoolean(resId)
}
