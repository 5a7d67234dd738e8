package app.config

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** The units a setup item offers to pick from. */
data class UnitPreferences(val units: List<String>)
