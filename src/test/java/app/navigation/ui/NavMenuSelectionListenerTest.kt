/*
 * Checks that NavMenuSelectionListener, once added to a NavController, checks the NavigationView
 * item whose id matches the current destination or a graph that contains it. The graph is built by
 * hand from a minimal navigator: a root graph 1 holding screen 2 and a nested graph 10 with
 * screens 11 and 12. The menu items use ids 2 and 10, and the test follows navigation from the
 * start screen into the nested graph.
 */
package app.navigation.ui

import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import com.google.android.material.navigation.NavigationView
import com.jalrezo.masterapp.MainActivity
import java.lang.ref.WeakReference
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavMenuSelectionListenerTest {
   /**
    * The controller requires a navigator registered under each destination's navigator name; this
    * one only creates destinations.
    */
   @Navigator.Name("screen")
   private class ScreenNavigator : Navigator<NavDestination>() {
      override fun createDestination() = NavDestination(this)
   }

   @Test
   fun theMenuItemOfTheShownScreenIsChecked() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      // This is a controller of its own rather than the activity's, so every destination it can
      // reach is built in this test.
      val controller = NavController(activity)
      val screens = ScreenNavigator().also { controller.navigatorProvider.addNavigator(it) }
      // The tab's item matches its nested graph, so a screen deep in that graph still checks it.
      val tab = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
         id = 10
         addDestination(screens.createDestination().apply { id = 11 })
         addDestination(screens.createDestination().apply { id = 12 })
         setStartDestination(11)
      }
      controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
         id = 1
         addDestination(screens.createDestination().apply { id = 2 })
         addDestination(tab)
         setStartDestination(2)
      }
      val view = NavigationView(activity)
      view.menu.add(Menu.NONE, 2, Menu.NONE, "first").isCheckable = true
      view.menu.add(Menu.NONE, 10, Menu.NONE, "tab").isCheckable = true
      // Adding a listener calls it at once with the current destination 2. That is why item 2 is
      // already checked on the next line.
      controller.addOnDestinationChangedListener(NavMenuSelectionListener(WeakReference(view), controller))
      assertTrue(view.menu.findItem(2).isChecked)

      // Navigating to graph 10 lands on its start destination 11. Moving to 12 keeps 10 as the
      // parent, so the tab item is checked and item 2 is not.
      controller.navigate(10)
      controller.navigate(12)
      assertTrue(view.menu.findItem(10).isChecked)
      assertFalse(view.menu.findItem(2).isChecked)
   }
}
