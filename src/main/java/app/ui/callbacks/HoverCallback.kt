package app.ui.callbacks

import app.menu.MenuEntry
import app.menu.MenuTree

/** Told when the pointer enters and leaves an item of a cascading menu. */
interface HoverCallback {
    fun removeCallbacks(v: MenuTree?, r: MenuEntry?)
    fun scheduleDismiss(menuBuilder: MenuTree?, menuPresenter: MenuEntry?)
}
