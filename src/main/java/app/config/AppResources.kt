package app.config

import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * The app's fixed resources (written from its caller, `app/batch/detail/DispatchLambda` kinds 12 and 24): whether a
 * recording's additional value goes to the primary slot, and how old a stored item may grow.
 */
class AppResources(val usesPrimary: Boolean, val maxAgeMillis: Long) {
    companion object {
        private val shared by lazy { AppResources(usesPrimary = true, maxAgeMillis = 24 * 60 * 60 * 1000L) }

        fun instance(app: JalreZoApp.Companion): AppResources = shared
    }
}
