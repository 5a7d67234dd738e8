package app.dispatch

/**
 * Own helpers that R8 merged into one class; each is keyed per member in docs/names.md.
 */
object BundleArgsValidator {
    /** Key of a queued Bluetooth command: the characteristic UUID followed by the operation. */
    fun commandKey(uuid: String, operation: String): String = uuid + operation
}
