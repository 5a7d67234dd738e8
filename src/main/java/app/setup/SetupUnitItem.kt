package app.setup

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** A unit setting on the setup screen: its configuration (the card's title) and the unit picked now. */
data class SetupUnitItem(val config: SetupUnitConfig, val selectedUnit: String?)

data class SetupUnitConfig(val setupUnitTitle: String?)
