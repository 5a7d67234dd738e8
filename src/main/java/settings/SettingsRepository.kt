package settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The stored settings that the settings tab's handlers read and write through the view model's
 * `repository` (written from them: `premiumAccess`, `smartrefPreference`, `saveTheme`).
 */
class SettingsRepository(val dataStoreRepository: MeasurementSettingsRepository) {

    /** Whether the user has premium. */
    val premiumAccess: Flow<Boolean> = flow { emit(SharedPreferencesUtil.getIsPremiumMember()) }

    /** Whether the Smart-Ref settings still wait to be confirmed on the calculations screen. */
    val smartrefPreference: Flow<Boolean> = flow { emit(SharedPreferencesUtil.getShowConfirmSmartRefSettings()) }

    /** Stores the theme and applies it to the app. */
    suspend fun saveTheme(theme: AppTheme) {
        dataStoreRepository.store.edit { it[stringPreferencesKey("appTheme")] = theme.name }
        withContext(Dispatchers.Main) { AppCompatDelegate.setDefaultNightMode(theme.nightMode) }
    }
}
