package device

/** An instrument's reading as the batch detail shows it (written from `app.callbacks.ComposeSwitchLambda` kind 6, which passes one). */
class DeviceReading(val label: String, val value: String)
