package app.settings

import app.brewing.ApiConfig

/**
 * What an EasyDens measurement records besides density (JalreZoApp's
 * defaultEasyDensMeasurementFeatures).
 */
enum class MeasurementType {
    temperature,
    color,
    pressure;

    /**
     * The units a feature's value is offered in by the unit dropdown (FormComponents.unitDropDown,
     * LambdaDispatcher): the ApiConfig units of the feature. No unit of the tree is an ApiConfig, so
     * none are listed.
     */
    val items: List<ApiConfig> get() = emptyList()
}
