/*
 * Handles three callbacks for MainActivity: bottom-navigation selection, the result of the
 * Bluetooth-enable request, and window insets. Selection recolours the system bars, pops a
 * reselected tab back to its start, and then navigates. Insets pad the top bar and the bottom
 * navigation. All of these reach the activity's binding through !!, so they must only fire while
 * that binding exists.
 */
package app.di

import android.app.Activity
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.google.android.material.navigation.NavigationBarView
import app.ui.binding.DataBindingBase

class MainNavigationListener(
    private val activity: MainActivity
) : NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val (backgroundColor, statusBarColor) =
            if (item.title?.contains(activity.getString(R.string.bottom_nav_first_item_text)) == true) {
                val measureGraph = activity.navController.graph.findNode(R.id.measure) as? NavGraph
                    if (measureGraph != null && measureGraph.startDestinationId == R.id.connectFragment) {
                        Pair(R.color.backgroundScreen, R.color.backgroundScreen)
                    } else {
                        Pair(R.color.measureBackground, R.color.measureBackground)
                    }
            } else {
                // For any other tab the colours differ: the status colour is the top bar
                // background and the background colour is the screen background.
                Pair(R.color.backgroundScreen, R.color.topNavigationBarBackground)
            }

        // The pair is destructured as (background, status), but the call takes the status colour
        // first.
        activity.setSystemBarColors(statusBarColor, backgroundColor)

        // reselecting the current tab returns to the start of its graph
        if (item.itemId == (activity.binding!! as DataBindingBase).bottomNav.selectedItemId) {
            // This only works when the menu item id equals a nested graph id; otherwise the lookup
            // yields null and nothing is popped.
            val destination = activity.navController.graph.findNode(item.itemId) as? NavGraph
            if (destination != null) {
                // With inclusive false, the graph's start destination stays on the stack and
                // becomes the visible screen.
                activity.navController.popBackStack(destination.startDestinationId, false)
            }
        }

        NavigationUI.onNavDestinationSelected(item, activity.navController)
        // The item is reported as handled even if onNavDestinationSelected could not navigate.
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_CANCELED, including custom codes, counts as Bluetooth being
        // switched on.
        if (result.resultCode != Activity.RESULT_CANCELED) {
            Log.v("LOG_BLE", "bluetooth turned ON")
            activity.bluetoothViewModel.onBluetoothEnabled()
        } else {
            Log.v("LOG_BLE", "bluetooth turned OFF")
        }
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The union of system bars and display cutout takes the larger inset on each edge, for
        // example a 24 px status bar under a 32 px cutout gives top 32.
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        val topBarRoot = (activity.binding!! as DataBindingBase).topBar.root
        topBarRoot.setPadding(
            topBarRoot.paddingLeft,
            insets.top,
            topBarRoot.paddingRight,
            topBarRoot.paddingBottom
        )
        val bottomNav = (activity.binding!! as DataBindingBase).bottomNav
        bottomNav.setPadding(
            bottomNav.paddingLeft,
            bottomNav.paddingTop,
            bottomNav.paddingRight,
            insets.bottom
        )
        // Returning the insets unconsumed lets child views still receive them.
        return windowInsets
    }
}
