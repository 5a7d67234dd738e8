package app.zenmevan

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.projects.abvrecordings.detail.ZenmeVanFragment

/**
 * The ABV recording detail's menu provider (written from `ZenmeVanFragment`, which registers it while resumed).
 * No menu resource of the tree names the detail's items, so it adds none and handles none.
 */
class ZenmeVanMenuProvider(val fragment: ZenmeVanFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
