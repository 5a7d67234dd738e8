package app.util

import com.jalrezo.masterapp.extensions.versionSum

/** Version texts as comparable numbers (written from its caller, `app/deviceupdate/ClickHandler` kind 0). */
object VersionUtils {
    /** "5.7.1" → 5007001: major, minor and patch, three digits each, as the older screen's `versionSum` counts. */
    fun versionNumber(version: String): Int = version.versionSum()
}
