package appconfig

import app.settings.AppConfig
import com.jalrezo.masterapp.enums.JalreZoApp

/** The configuration of the app this build is (JalreZoApp.currentApp). */
fun JalreZoApp.Companion.currentAppConfig(): AppConfig = JalreZoApp.currentApp.appConfig
