package app.geometry

/** The two coordinates that `SettingsNavigationLambda` kind 22 makes an `IntOffset` of (written from that call). */
interface Offsets {
    val x: Int
    val y: Int
}
