package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Body of the MasterApiService call that carries it; the app reads none of its fields.
 */
@Keep
@Serializable
class InstrumentMeasurements
