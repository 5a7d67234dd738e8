package app.ble.coroutines

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/*
 * The debug menu's flag edits (written from app.debug2's SetDebugFlagCoroutine/SetFeatureFlagCoroutine:
 * `store.edit(SetDebugFlagAction(enabled))`): each stores its switch under its own key.
 */

fun SetDebugFlagAction(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[booleanPreferencesKey("debugFlag")] = enabled }

fun SetFeatureFlagAction(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[booleanPreferencesKey("featureFlag")] = enabled }
