/*
 * Describes one adjustable numeric setting: its preferences key, labels, min, max and default
 * values, resolution, and premium requirement.
 */
package com.jalrezo.masterapp.enums

data class ConfigurableParameter(
    val preferencesKey: String,
    val title: String,
    val parameterName: String,
    val description: String?,
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
    val resolution: Int,
    val requiresPremium: Boolean = true,
    val learnMoreUrlString: String? = null
)
