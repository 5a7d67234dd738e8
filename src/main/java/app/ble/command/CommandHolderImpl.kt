package app.ble.command

/**
 * One queued Bluetooth command: its key (characteristic UUID and operation), whether it expects no
 * response, its payload as text, and the closure that performs it.
 */
class CommandHolderImpl(
    val identifier: String,
    val withoutResponse: Boolean,
    val data: String,
    val closure: () -> Unit,
)
