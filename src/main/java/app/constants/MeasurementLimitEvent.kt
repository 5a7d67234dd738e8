package app.constants

/** The analytics event logged when the free tier's measurement limit opens the paywall. */
object MeasurementLimitEvent {
    const val value = "home_measurement_limit_reached"
}
