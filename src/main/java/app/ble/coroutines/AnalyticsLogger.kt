/*
 * Forwards named analytics events, with optional parameters, to the shared tracker's client; the
 * bundle-less variant passes null.
 */
package app.ble.coroutines

import android.os.Bundle
import app.analytics.AnalyticsTracker

object AnalyticsLogger {
    fun logEvent(bundle: Bundle?, eventName: String) {
        AnalyticsTracker.getInstance().client.logEvent(eventName, bundle)
    }

    fun logEventWithoutBundle(eventName: String) {
        AnalyticsLogger.logEvent(null, eventName)
    }
}
