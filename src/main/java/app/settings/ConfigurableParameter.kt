/*
 * Describes one numeric setting stored under preferencesKey, with its allowed range and default, a
 * resolution of 6 unless given, a premium flag, and whether NaN is refused.
 */
package app.settings

data class ConfigurableParameter(
    val preferencesKey: String,
    val title: String,
    val parameterName: String,
    val description: String?,
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
    val resolution: Int = 6,
    val requiresPremium: Boolean = false,
    val learnMoreUrlString: String?,
    val forbiddenNaN: Boolean = true
)
