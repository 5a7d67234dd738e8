package app.ble

/** A running measurement of one instrument, kept by the repository under the instrument's address; stop() ends it. */
class MeasuringSession(private val onStop: () -> Unit) {
    fun stop() = onStop()
}
