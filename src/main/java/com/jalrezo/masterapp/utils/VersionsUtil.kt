/*
 * Version name and code are fixed strings; the identifier is the app context's package name.
 */
package com.jalrezo.masterapp.utils

import com.jalrezo.masterapp.MasterApp

object VersionsUtil {

    fun getVersionName(): String = "2.3.1"

    fun getVersionCode(): String = "73"

    fun getBundleIdentifier(): String = MasterApp.context.packageName
}
