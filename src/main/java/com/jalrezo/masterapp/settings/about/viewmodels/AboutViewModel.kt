package com.jalrezo.masterapp.settings.about.viewmodels

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.BuildConfig

/**
 * View model of the about screen: the installed version and its build number.
 */
class AboutViewModel : SortingViewModel() {
    val versionName: String = BuildConfig.VERSION_NAME
    val versionCode: String = BuildConfig.VERSION_CODE.toString()
}
