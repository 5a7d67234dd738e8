package app.compose.base

/** An anchor that `SettingsNavigationLambda` kind 21 pairs with a value (written from that call). */
interface ValueAnchor
