/*
 * Moves values out of older shared-preference files. The legacy login token and type are removed
 * from the old file and restored into the settings repository, and a stored unit name is written
 * back under its key.
 */
package app.migration

import android.content.Context
import android.util.Log
import app.ble.coroutines.MeasurementSettingsRepository
import app.navigation.destinations.LoginType
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking

object PreferencesMigrator {

    /**
     * Reads the file named by the app_name string, and migrates only when the token is present and
     * the type parses; otherwise both keys stay as they were.
     */
    fun migrateLegacyLogin(
        context: Context,
        useCaseImpl: MeasurementSettingsRepository,
    ) {
        val legacySharedPreference = context.getSharedPreferences(
            context.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
        val authToken = legacySharedPreference.getString(AUTH_TOKEN_KEY, null)

        val loginType = legacySharedPreference.getString(LOGIN_TYPE_KEY, null)?.let {
            // A stored type that is not a LoginType constant name makes valueOf throw, and
            // runCatching turns that into null, which skips the migration.
            runCatching {
                LoginType.valueOf(it)
            }.getOrNull()
        }

        if (authToken != null && loginType != null) {
            with(legacySharedPreference.edit()) {
                remove(AUTH_TOKEN_KEY)
                remove(LOGIN_TYPE_KEY)
                // commit writes synchronously, so the keys are gone from disk before the restore
                // runs.
                commit()
            }

            // runBlocking holds the calling thread until both values are saved.
            runBlocking {
                restoreLogin(
                    useCaseImpl = useCaseImpl,
                    authToken = authToken,
                    loginType = loginType
                )
            }
        }
    }

    /**
     * Re-saves a stored MODE_* unit value that matches a [UnitEnum] constant name
     * and logs the migration.
     */
    fun migrateUnitPreference(context: Context, key: String) {
        val prefs = context.getSharedPreferences(SharedPreferencesUtil.appPreferencesFileName, Context.MODE_PRIVATE) ?: return
        val stored = prefs.getString(key, null) ?: return
        if (!stored.startsWith("MODE_", ignoreCase = true)) return
        val matched = UnitEnum.values().firstOrNull { it.name == stored } ?: return
        with(prefs.edit()) {
            putString(key, matched.name)
            commit()
        }
        Log.d(PreferencesMigrator::class.java.simpleName, "migrated key: $key from $stored to ${matched.name}")
    }

    private const val AUTH_TOKEN_KEY = "authToken"
    private const val LOGIN_TYPE_KEY = "loginType"
}
