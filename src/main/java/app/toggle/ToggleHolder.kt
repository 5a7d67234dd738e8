package app.toggle

/** A switch's value and its change callback, flipped by `SettingsNavigationLambda` kind 8 (written from that call). */
interface ToggleHolder {
    val isEnabled: Boolean

    fun onToggle(enabled: Boolean)
}
