package app.device

/** A notice about one instrument (its address) for the user, such as its low battery. */
data class DeviceNotification(val address: String?, val message: String)
