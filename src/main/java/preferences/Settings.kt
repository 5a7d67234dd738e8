package preferences

import com.jalrezo.masterapp.enums.JalreZoApp

/** The wort-correction setting of the running app: [enabled] when the app offers refractometer corrections. */
class WortCorrectionSettings(val enabled: Boolean)

fun JalreZoApp.Companion.settings(): WortCorrectionSettings =
    WortCorrectionSettings(!JalreZoApp.currentApp.appConfig.refractometerFermentations.isNullOrEmpty())
