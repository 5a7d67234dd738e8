package menu

/** The state of an open menu, as its callback gets it. */
class MenuState

/** Told when a menu closes, and asked whether a menu is enabled. */
interface MenuCallback {
    fun handleEvent(menuState: MenuState, allMenusAreClosing: Boolean)
    fun isEnabled(menuState: MenuState): Boolean
}
