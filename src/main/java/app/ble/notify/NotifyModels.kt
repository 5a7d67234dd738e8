package app.ble.notify

/** A device the notify screen shows (written from `ComposableArgsLambda` kind 4, which passes one; shown by its name). */
class NotifyDevice(val name: String)

/** An action the notify dialog offers (written from `ComposableArgsLambda` kind 5, which passes one; shown by its name). */
class NotifyAction(val name: String)
