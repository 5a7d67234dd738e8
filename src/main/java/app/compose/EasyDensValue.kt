package app.compose

import app.compose.base.ValueAnchor

/** A value at an anchor (written from `SettingsNavigationLambda` kind 21, which builds it at 0). */
data class EasyDensValue(val anchor: ValueAnchor, val value: Float)
