package app.settings

/**
 * What an EasyDens measurement records besides density (JalreZoApp's
 * defaultEasyDensMeasurementFeatures).
 */
enum class MeasurementType {
    temperature,
    color,
    pressure
}
