package app.ads

import app.ble.coroutines.AnalyticsLogger
import logging.LogRepository
import app.viewmodel2.SortingViewModel
import kotlin.random.Random

/**
 * Holds two random flags, drawn once when the instance is created.
 */
class AnalyticsSession(
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger
) : SortingViewModel() {

    /**
     * Each flag is drawn on its own, so all four combinations are equally likely.
     */
    val coinFlipFirst: Boolean = Random.Default.nextBoolean()

    val coinFlipSecond: Boolean = Random.Default.nextBoolean()
}
