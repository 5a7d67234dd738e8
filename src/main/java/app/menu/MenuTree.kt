package app.menu

import android.os.Handler
import android.view.MenuItem
import java.util.concurrent.Executor

/** A menu and its submenus. */
open class MenuTree

/** An item of a menu. */
open class MenuEntry

/** A menu shown at one level of a cascade. */
class MenuLevel(val menu: MenuTree)

/** The host of cascading menus: the handler their delayed actions run on and the menus shown, outermost first. */
class FragmentNavigatorHost(val handler: Handler) {
    val shownMenus: MutableList<Any> = ArrayList()
}

/** Runs on a handler (kind 14: an executor posting to [target], a Handler). */
class HandlerExecutor(val target: Any?, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        (target as Handler).post(command)
    }
}

/** Prepares a menu before it shows, and handles a chosen item. */
interface MenuCallback {
    fun prepareMenu(menu: MenuTree?)
    fun dispatchMenuItem(menu: MenuTree?, item: MenuItem): Boolean
}
