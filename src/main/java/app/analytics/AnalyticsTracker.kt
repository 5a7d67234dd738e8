package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalrezo.masterapp.MasterApp

/**
 * Holds the analytics client the app's events go to (one per process).
 */
class AnalyticsTracker private constructor(val client: FirebaseAnalytics) {
    companion object {
        @Volatile
        private var instance: AnalyticsTracker? = null

        fun getInstance(): AnalyticsTracker = instance ?: synchronized(this) {
            instance ?: AnalyticsTracker(FirebaseAnalytics.getInstance(MasterApp.context)).also { instance = it }
        }
    }
}
