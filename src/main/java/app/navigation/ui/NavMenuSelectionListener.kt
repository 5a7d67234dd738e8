/*
 * Keeps a NavigationView's checked menu items in line with the NavController's current
 * destination. The view is held only through a weak reference. On a destination change with the
 * view gone, the listener removes itself from the stored controller, so it does not outlive the
 * view.
 */
package app.navigation.ui

import android.os.Bundle
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the menu items matching the new destination and unregisters itself once the view is gone.
 */
class NavMenuSelectionListener(
    val viewRef: WeakReference<NavigationView>,
    val controller: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A cleared reference means the view was collected, so there is nothing left to update.
        val view = viewRef.get()
        if (view == null) {
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        // Floating destinations such as dialogs leave the existing selection unchanged.
        if (destination is FloatingWindow) {
            return
        }

        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // hierarchy yields the destination and each of its parent graphs, so an item whose id
            // matches an enclosing graph is also checked.
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.setChecked(true)
            }
        }
    }
}
