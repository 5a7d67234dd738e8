package listeners

/** Hears a switch turned on or off (written from its caller, `app/state/DelegatingHelper`'s debug flag switch). */
fun interface ToggleListener {
    fun onToggled(checked: Boolean)
}
