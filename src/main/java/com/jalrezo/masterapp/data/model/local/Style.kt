package com.jalrezo.masterapp.data.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A beverage style row of the new database (table `style`, keyed by its name), with the columns
 * RecipeDaoImpl reads in the order it reads them.
 */
@Entity(tableName = "style")
data class Style(
    @PrimaryKey val name: String,
    val category: String? = null,
    val group: String? = null,
    val styleIcon: String? = null,
    var lastUsedAt: Long? = null,
    val minOriginalGravitySG: Double? = null,
    val maxOriginalGravitySG: Double? = null,
    val minFinalGravitySG: Double? = null,
    val maxFinalGravitySG: Double? = null,
    val minBitternessIBU: Int? = null,
    val maxBitternessIBU: Int? = null,
    val minColorSRM: Int? = null,
    val maxColorSRM: Int? = null,
    val minABV: Double? = null,
    val maxABV: Double? = null,
    val minHarvestBrix: Double? = null,
    val maxHarvestBrix: Double? = null,
    val minSugarInHoney: Double? = null,
    val maxSugarInHoney: Double? = null,
    val minPotentialAlcohol: Double? = null,
    val maxPotentialAlcohol: Double? = null,
    val minTotalAcid: Double? = null,
    val maxTotalAcid: Double? = null,
    val minPhValue: Double? = null,
    val maxPhValue: Double? = null,
    val minResidualSugar: Double? = null,
    val maxResidualSugar: Double? = null,
    val colorImpression: String? = null,
    val clarityImpression: String? = null,
    val perceivedMaltAromaAndFlavor: String? = null,
    val perceivedHopAromaAndFlavor: String? = null,
    val perceivedBitterness: String? = null,
    val fermentation: String? = null,
    val body: String? = null,
    val notes: String? = null,
)
