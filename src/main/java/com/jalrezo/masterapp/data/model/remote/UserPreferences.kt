/*
 * Serializable preferences holding optional app settings and required global settings, so only app
 * may be null.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.measurement.model.App
import app.measurement.model.GlobalSettings

@Keep
@Serializable
data class UserPreferences(
    val app: App?,
    val global: GlobalSettings,
)
