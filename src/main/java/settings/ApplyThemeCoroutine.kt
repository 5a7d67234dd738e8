package settings

import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.settings.views.SettingsFragment

/**
 * Stores [theme] as the selected app theme.
 */
suspend fun SettingsFragment.applyThemeCoroutine(theme: AppTheme) {
    // Suspends until the repository call returns, so it must run inside a coroutine.
    viewModel.repository.saveTheme(theme)
}
