package config

import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * Whether the recording form offers Brix against Plato/SG (written from its caller MeasureSettings): the apps
 * whose refractometer readings take a wort correction factor (a guess from the form: the Plato/SG input comes
 * with the correction switch).
 */
val JalreZoApp.hasSugarUnitSelection: Boolean get() = appConfig.supportsZalraNex
