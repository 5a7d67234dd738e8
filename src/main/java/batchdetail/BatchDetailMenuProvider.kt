package batchdetail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment

/**
 * The batch detail's menu provider (written from its caller, which only builds it and adds it to the
 * activity): no code of the tree names a menu resource or item for the detail, so it adds none.
 */
class BatchDetailMenuProvider(private val fragment: BatchDetailFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
