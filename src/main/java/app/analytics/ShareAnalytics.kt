package app.analytics

import app.ble.coroutines.AnalyticsLogger

/**
 * The share of an app from the promotion (promotion/ActionLambda kind 0) as an analytics event. Written from its one
 * caller; the event's name is in no file, so it is named after what it counts.
 */
object ShareAnalytics {
    @JvmStatic
    fun trackShare() = AnalyticsLogger.logEventWithoutBundle("share_app")
}
