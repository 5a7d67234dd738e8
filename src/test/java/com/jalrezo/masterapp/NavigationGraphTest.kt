/*
 * Drives the app shell under Robolectric: each test launches MainActivity from the launcher
 * intent, selects bottom items through the BottomNavigationView, and checks the navController's
 * current destination and the fragment MainActivity reports as shown. The tap helper idles the
 * main looper after each selection, so assertions see the finished navigation. The fragment
 * factory swap must run after launch, once the nav host exists, and before the first tap creates a
 * fragment. The tool row is clicked through Compose semantics found by searching the view tree for
 * the Compose root.
 */
package com.jalrezo.masterapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.settings.measurementmode.MeasurementModeFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The shell: MainActivity hosts the navigation graph, each bottom item a nested graph. */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {
   /**
    * getLaunchIntentForPackage yields the manifest's launcher intent, so the activity starts as
    * the launcher would start it. setup() drives it through create, start and resume, and the `!!`
    * fails the test when no launcher activity is declared.
    */
   private fun launch(): MainActivity {
      val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
      return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
   }

   /** Screens of other parts that are not in the build yet open as an empty fragment, so the navigation to them can be seen. */
   private fun standInForScreensNotInTheBuild(activity: MainActivity) {
      // Only the nav host's child fragments created after this assignment use the new factory.
      // When the default instantiate throws InstantiationException, an empty Fragment is returned
      // instead, so the destination still changes.
      activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager.fragmentFactory =
         object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
               try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
         }
   }

   private fun tap(activity: MainActivity, itemId: Int) {
      activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = itemId
      // Runs the work queued on the main looper, so the new destination and its fragment are in
      // place before the caller asserts.
      shadowOf(Looper.getMainLooper()).idle()
   }

   /**
    * Throws ClassCastException if the current destination is not a fragment destination. It
    * returns the class named in the graph, which stays correct even when the factory above created
    * an empty Fragment.
    */
   private fun destinationClass(activity: MainActivity): String =
      (activity.navController.currentDestination as FragmentNavigator.Destination).className

   @Test
   fun eachBottomItemShowsTheFirstScreenOfItsGraph() {
      val activity = launch()
      standInForScreensNotInTheBuild(activity)
      // The projects graph starts at the batches list.
      tap(activity, R.id.projects)
      assertEquals(R.id.projectsFragment, activity.navController.currentDestination!!.id)
      // The class is read from the graph rather than from the shown fragment, since the shown
      // fragment may be the plain Fragment from the factory.
      assertEquals("com.jalrezo.masterapp.projects.BatchesFragment", destinationClass(activity))
      tap(activity, R.id.tools)
      assertEquals(R.id.toolsListFragment, activity.navController.currentDestination!!.id)
      assertTrue(activity.currentShownFragment is ToolsListFragment)
      tap(activity, R.id.settings)
      assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
      assertTrue(activity.currentShownFragment is SettingsFragment)
      tap(activity, R.id.measure)
      // No device is set up: the measure graph starts at the connect screen.
      assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)
      assertEquals("com.jalrezo.masterapp.measurement.views.ConnectFragment", destinationClass(activity))
      // activeTab must follow the selected item as well as the navController.
      assertEquals(ACTIVE_TAB.MEASURE, activity.activeTab)
   }

   @Test
   fun reselectingATabReturnsToTheStartOfItsGraph() {
      val activity = launch()
      tap(activity, R.id.settings)
      // Navigates inside the settings graph by an action of the settings screen; the idle that
      // follows commits the new fragment.
      activity.navController.navigate(R.id.action_settingsFragment_to_measurementModeFragment)
      shadowOf(Looper.getMainLooper()).idle()
      assertTrue(activity.currentShownFragment is MeasurementModeFragment)
      tap(activity, R.id.tools)
      tap(activity, R.id.settings)
      // Another tab and back keeps the settings graph where it was; tapping it while shown returns to its start.
      assertTrue(activity.currentShownFragment is MeasurementModeFragment)
      // A third tap on settings comes while it is already shown, so it is a reselection rather
      // than a switch.
      tap(activity, R.id.settings)
      assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
      assertTrue(activity.currentShownFragment is SettingsFragment)
   }

   /**
    * Searches depth-first, trying children in index order, and returns the first view that
    * implements RootForTest, which is the Compose host. It returns null when the tree has none.
    */
   private fun composeRoot(view: View): RootForTest? = when (view) {
      is RootForTest -> view
      is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
      else -> null
   }

   @Test
   fun aToolRowOpensTheToolsDestination() {
      val activity = launch()
      standInForScreensNotInTheBuild(activity)
      tap(activity, R.id.tools)
      // Five 20 ms steps advance the main looper's clock by 100 ms in total. A plain idle() runs
      // tasks without moving time forward, and the list needs time to lay out and publish its
      // semantics.
      repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
      val graph = activity.navController.graph.findNode(R.id.tools) as NavGraph
      // The list of available tools must not be empty; first() throws otherwise.
      val tool = Tool.availableTools.first()
      // The tool screens come with their parts; until the graph names one, a plain fragment stands in for it.
      val destination = graph.findNode(tool.navigation) as FragmentNavigator.Destination
      // Reading className throws when no class is set, so Fragment's class is assigned only in
      // that case.
      if (runCatching { destination.className }.isFailure) destination.setClassName(Fragment::class.java.name)
      val title = activity.getString(tool.titleResId)
      // With merging enabled, a row's texts sit on its clickable node. The first node whose texts
      // include the tool title and that carries OnClick is therefore the row; first() fails the
      // test if there is none.
      val row = composeRoot((activity.currentShownFragment as ToolsListFragment).requireView())!!.semanticsOwner
         .getAllSemanticsNodes(mergingEnabled = true)
         .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } && SemanticsActions.OnClick in node.config }
      // Invokes the row's click lambda directly instead of sending touch input.
      row.config[SemanticsActions.OnClick].action!!.invoke()
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(tool.navigation, activity.navController.currentDestination!!.id)
      // The parent check proves the destination was reached inside the tools graph, not just that
      // an id with the same value exists elsewhere.
      assertEquals(R.id.tools, activity.navController.currentDestination!!.parent!!.id)
   }

   @Test
   fun navigatingToAnIdTheGraphLacksThrows() {
      val activity = launch()
      tap(activity, R.id.settings)
      // An action of another screen is not reachable from the settings screen, and an id that is no destination throws.
      assertThrows(IllegalArgumentException::class.java) { activity.navController.navigate(R.id.action_debugFragment_to_logsFragment) }
      assertThrows(IllegalArgumentException::class.java) { activity.navController.navigate(R.id.actionBar) }
      // logsFragment does exist in the settings graph, so the failure above comes from the action
      // not belonging to the current destination, not from a missing target.
      assertTrue((activity.navController.graph.findNode(R.id.settings) as NavGraph).findNode(R.id.logsFragment) != null)
   }
}
