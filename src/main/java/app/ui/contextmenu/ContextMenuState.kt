package app.ui.contextmenu

/** A context menu's state, read by `SettingsNavigationLambda` kind 20 (written from that call). */
interface ContextMenuState {
    fun currentValue(): Any?
}
