package datastore

import androidx.datastore.preferences.core.intPreferencesKey

/** The int setting that RecordingFlowLambda kind 4 reads beside the app version: the measurements counter (written from its call). */
object PreferenceKeys {
    val INT_SETTING = intPreferencesKey("measurementsCounter")
}
