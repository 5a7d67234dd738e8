package app.ui.callbacks

import android.view.MenuItem

/** Holds the listener a menu's item clicks go to. */
class ClickHandler(var menuItemClickListener: MenuItem.OnMenuItemClickListener? = null)
