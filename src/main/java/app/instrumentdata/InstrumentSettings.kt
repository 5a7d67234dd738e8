package app.instrumentdata

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** An instrument's settings as the setup screens read them: whether the instrument is active. */
data class InstrumentSettings(val isActive: Boolean)
