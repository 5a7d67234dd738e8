/*
 * Context queries for whether location services are switched on and whether a named package is
 * installed.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

fun Context.isLocationEnabled(): Boolean {
    // On API 28 and above this asks LocationManager. Older versions read the secure LOCATION_MODE
    // setting, and a missing value counts as off.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val locationManager: LocationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.isLocationEnabled
    } else {
        val locationMode = Settings.Secure.getInt(
            this.contentResolver,
            Settings.Secure.LOCATION_MODE,
            Settings.Secure.LOCATION_MODE_OFF
        )

        locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
}

fun Context.isPackageInstalled(packageName: String?): Boolean {
    if (packageName == null) return false
    val packageManager = this.packageManager
    val intent = Intent(Intent.ACTION_VIEW)
    // If no activity can handle a plain VIEW intent, this returns false before the package is
    // looked up.
    intent.resolveActivity(packageManager) ?: return false
    // getPackageInfo throws NameNotFoundException for an absent package, which is returned as
    // false.
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
