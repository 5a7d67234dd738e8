package app.ble.coroutines

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.coroutines.Continuation

/*
 * Settings-store edits that record whether an instrument of a kind was used (written from SetupDeviceCoroutine,
 * which sets them when an instrument is set up, and DeviceTypeDispatchCoroutine, which clears them; the older stack
 * keeps the same flags in SharedPreferencesUtil: usedEasyDensGenOne, usedEasyDensGenTwo, usedSmartRef). The second
 * parameter is the decompiled lambdas' continuation, always null.
 */

/** EasyDens (first generation) used. */
class ConnectAction(private val used: Boolean, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("usedEasyDensGenOne")] = used
    }
}

/** EasyDens 2 used. */
class ModeRequestB(private val used: Boolean, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("usedEasyDensGenTwo")] = used
    }
}

/** SmartRef used. */
class ModeRequestC(private val used: Boolean, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("usedSmartRef")] = used
    }
}

/** Waits [seconds] seconds (TimeoutCoroutine). */
class DelayAction(private val seconds: Int, completion: Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(seconds * 1000L)
    }
}
