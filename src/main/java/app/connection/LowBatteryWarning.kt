package app.connection

/** An instrument's low-battery warning, as MainActivityObserver shows it. Written from its caller. */
class LowBatteryWarning(val message: String)
