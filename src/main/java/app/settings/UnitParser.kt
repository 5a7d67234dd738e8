package app.settings

/**
 * The units that count towards the free tier's recording limit even with premium: none (the limit applies only
 * without premium). Written from its caller, MeasureFragment.startMeasurement.
 */
object UnitParser {
    fun getEntries(): List<String> = emptyList()
}
