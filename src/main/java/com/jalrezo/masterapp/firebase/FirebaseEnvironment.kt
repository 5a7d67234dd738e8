package com.jalrezo.masterapp.firebase

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.queue.CommandQueue
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The Firebase project the app signs in to and reads documents from, chosen in the debug menu and kept in the
 * data store (key [KEY], the entry's name; production when none is stored). Written from its callers (account2,
 * BLE blacklist, firmware, debug menu, settings).
 */
enum class FirebaseEnvironment {
    development,
    staging,
    production;

    val firebaseAuth: FirebaseAuth get() = FirebaseAuth.getInstance()

    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    companion object {
        const val KEY = "firebaseEnvironment"

        /** The environment last read or chosen, for callers that hold no settings (the firmware lookup). */
        @Volatile
        private var current: FirebaseEnvironment = production

        fun parse(name: String?): FirebaseEnvironment = entries.firstOrNull { it.name == name } ?: production

        @JvmStatic
        fun fromSettings(settings: MeasurementSettingsRepository): FirebaseEnvironment =
            runBlocking { settings.environment.first() }.also { current = it }

        @JvmStatic
        fun getInstance(settings: MeasurementSettingsRepository): FirebaseEnvironment = fromSettings(settings)

        @JvmStatic
        fun fromDataStore(settings: MeasurementSettingsRepository): FirebaseEnvironment = fromSettings(settings)

        @JvmStatic
        fun from(commandQueue: CommandQueue): FirebaseEnvironment = current

        @JvmStatic
        fun switchFirebase(settings: MeasurementSettingsRepository, environment: FirebaseEnvironment) {
            current = environment
            runBlocking { settings.store.edit { it[stringPreferencesKey(KEY)] = environment.name } }
        }
    }
}

/** The chosen Firebase environment, as the data store holds it. */
val MeasurementSettingsRepository.environment: Flow<FirebaseEnvironment>
    get() = createStringSetting(FirebaseEnvironment.KEY).map { FirebaseEnvironment.parse(it) }
