package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.jalrezo.masterapp.R

/** Light/dark choice of the app; [nightMode] is the AppCompat mode it applies. */
enum class AppTheme(val titleResId: Int, val nightMode: Int) {
    system(R.string.app_theme_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    light(R.string.app_theme_light, AppCompatDelegate.MODE_NIGHT_NO),
    dark(R.string.app_theme_dark, AppCompatDelegate.MODE_NIGHT_YES);

    fun title(context: Context): String = context.getString(titleResId)
}
