package com.jalrezo.masterapp.data.model.local

import kotlinx.serialization.Serializable

/**
 * A wine style as the `wine_styles.json` asset lists it (written from its reader, app.di.WineStyleSeeder):
 * the style table's wine columns under their own names.
 */
@Serializable
data class WineStyle(
    val name: String,
    val category: String? = null,
    val group: String? = null,
    val styleIcon: String? = null,
    val minHarvestBrix: Double? = null,
    val maxHarvestBrix: Double? = null,
    val minPotentialAlcohol: Double? = null,
    val maxPotentialAlcohol: Double? = null,
    val minABV: Double? = null,
    val maxABV: Double? = null,
    val minTotalAcid: Double? = null,
    val maxTotalAcid: Double? = null,
    val minPhValue: Double? = null,
    val maxPhValue: Double? = null,
    val minResidualSugar: Double? = null,
    val maxResidualSugar: Double? = null,
    val colorImpression: String? = null,
    val clarityImpression: String? = null,
    val notes: String? = null,
)
