/*
 * Tests MainActivity under Robolectric: per-screen popups and toasts, screens stacked over the
 * navigation graph, bottom tabs, the top bar title, recreation and haptic events. Most tests build
 * the activity with setup and call its public methods. They then idle the main looper, so posted
 * fragment transactions and view updates run before anything is asserted. Visible text is read by
 * walking the decor view's tree, so counting a label gives how many times it is on screen.
 */
package com.jalrezo.masterapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.MessageDialogTask
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
   /**
    * Collects every TextView's text depth-first; other views contribute nothing.
    */
   private fun texts(view: View): List<String> = when (view) {
      is TextView -> listOf(view.text.toString())
      is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
      else -> emptyList()
   }

   @Test
   fun popupsShowOnTheirOwnScreenOnceAndGoWhenDismissed() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val screen = activity.window.decorView
      activity.addPopup("projects", "Saved", true, null, null)
      // The same screen and text are given twice, and the counts below expect only one popup.
      activity.addPopup("projects", "Saved", true, null, null)
      activity.addPopup("tools", "Later", true, null, null)
      // Idling runs the posted UI work before the view tree is read.
      shadowOf(Looper.getMainLooper()).idle()
      // A popup for a screen that isn't shown waits until that screen shows.
      assertEquals(0, texts(screen).count { it == "Saved" })
      // Showing the projects popups brings up Saved once, while the tools popup keeps waiting.
      activity.showPopupsOfView("projects")
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(1, texts(screen).count { it == "Saved" })
      assertEquals(0, texts(screen).count { it == "Later" })

      activity.hidePopupsOfView("projects")
      activity.showPopupsOfView("tools")
      // Dismissed while its screen is hidden, so Saved must not return when projects is shown
      // again below.
      activity.dismissPopup("projects", "Saved")
      shadowOf(Looper.getMainLooper()).idle()
      // Only Later is on screen: hiding projects removed Saved, and showing tools brought its
      // popup up.
      assertEquals(listOf("Later"), texts(screen).filter { it == "Saved" || it == "Later" })

      activity.hidePopupsOfView("tools")
      activity.showPopupsOfView("projects")
      shadowOf(Looper.getMainLooper()).idle()
      // The dismissed popup is gone for good, not merely hidden.
      assertEquals(0, texts(screen).count { it == "Saved" })
   }

   @Test
   fun screensStackAndBackReturnsToThePreviousOne() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val first = Fragment()
      val second = Fragment()
      // Each added fragment goes on top, so the second becomes the shown one.
      activity.addFragment(first)
      activity.addFragment(second)
      shadowOf(Looper.getMainLooper()).idle()
      assertSame(second, activity.currentShownFragment)
      // Back pops the top fragment and shows the one below it without finishing the activity.
      activity.navigateBack()
      shadowOf(Looper.getMainLooper()).idle()
      assertSame(first, activity.currentShownFragment)
      assertFalse(activity.isFinishing)

      activity.showOverlayLoadingView("Updating")
      // The overlay loading view toggles by visibility, from VISIBLE to GONE.
      assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.activity_main_overlay_loading_view).visibility)
      activity.hideOverlayLoadingView()
      assertEquals(View.GONE, activity.findViewById<View>(R.id.activity_main_overlay_loading_view).visibility)

      // Back on the graph's first screen (below the two) leaves the app.
      activity.navigateBack()
      shadowOf(Looper.getMainLooper()).idle()
      // This back removes the first added fragment, and the activity must still be running.
      assertFalse(activity.isFinishing)
      activity.navigateBack()
      assertTrue(activity.isFinishing)
   }

   @Test
   fun anOlderScreenGoesOverTheGraphUntilAnotherTabIsTapped() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
      // Selecting the settings tab first makes the screen added below belong to that tab.
      bottomNav.selectedItemId = R.id.settings
      shadowOf(Looper.getMainLooper()).idle()
      val deviceScreen = Fragment()
      activity.addFragment(deviceScreen)
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(ACTIVE_TAB.SETTINGS, activity.activeTab)
      assertSame(deviceScreen, activity.currentShownFragment)
      // The added screen covers the graph, whose container becomes INVISIBLE rather than GONE.
      assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.navHostContainer).visibility)

      bottomNav.selectedItemId = R.id.tools
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(ACTIVE_TAB.TOOLS, activity.activeTab)
      // Tapping another tab drops the added screen and shows the tools list in the nav host.
      assertTrue(activity.currentShownFragment is ToolsListFragment)
      assertFalse(deviceScreen.isAdded)
      assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.navHostContainer).visibility)

      // While navigation isn't possible, a tap on another tab changes nothing.
      activity.setNavigationPossible(false)
      bottomNav.selectedItemId = R.id.settings
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(ACTIVE_TAB.TOOLS, activity.activeTab)
      // The active tab and the nav destination are both expected to stay on tools.
      assertEquals(R.id.toolsListFragment, activity.navController.currentDestination!!.id)
   }

   /** The top bar reads the shown screen's title: the settings tab's own, none on the measure tab, the graph's label on the units screens. */
   @Test
   fun theTopBarReadsTheTitleOfTheShownScreen() {
      // settingsTab is called for its return value below, whose binding holds the fields that are
      // clicked.
      val activity = SettingsTabWalk.launch()
      val title = activity.findViewById<TextView>(R.id.title)
      SettingsTabWalk.settingsTab(activity)
      assertEquals(activity.getString(R.string.settings), title.text.toString())
      activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.measure
      SettingsTabWalk.idle()
      // The measure tab is expected to leave the title empty.
      assertEquals("", title.text.toString())

      SettingsTabWalk.settingsTab(activity).binding.websiteField.root.performClick()
      SettingsTabWalk.idle()
      // The website field leads to the screen titled with the measurement unit label.
      assertEquals(activity.getString(R.string.settings_measurement_unit), title.text.toString())
      activity.navigateBack()
      // Back restores the settings title.
      SettingsTabWalk.idle()
      assertEquals(activity.getString(R.string.settings), title.text.toString())
      SettingsTabWalk.settingsTab(activity).binding.addressField.root.performClick()
      SettingsTabWalk.idle()
      assertEquals(activity.getString(R.string.settings_display_units), title.text.toString())
   }

   @Test
   fun settingsTabReturnsToItsFirstScreenWhenTappedWhileShown() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      // The first call opens the settings tab; the second call below taps it while it is already
      // shown.
      activity.onBottomNavSettingsClicked(null)
      shadowOf(Looper.getMainLooper()).idle()
      // The tab starts with its root screen, the settings.
      val settingsRoot = activity.currentShownFragment!!
      val deviceScreen = Fragment()
      activity.addFragment(deviceScreen)
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(ACTIVE_TAB.SETTINGS, activity.activeTab)
      assertEquals(R.id.settings, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)

      activity.onBottomNavSettingsClicked(null)
      shadowOf(Looper.getMainLooper()).idle()
      // The second tap pops back to the tab's root: the same instance returns and the added screen
      // is removed.
      assertSame(settingsRoot, activity.currentShownFragment)
      assertFalse(deviceScreen.isAdded)
   }

   @Test
   fun theTabAndTheOlderScreensStayWhenTheActivityIsRecreated() {
      // Keeps the controller so that recreate can rebuild the activity from its saved state.
      val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
      controller.get().findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
      controller.get().addFragment(Fragment())
      controller.get().addFragment(Fragment())
      shadowOf(Looper.getMainLooper()).idle()
      // The fragment is compared by tag, because recreation brings back new instances.
      val shownTag = controller.get().currentShownFragment!!.tag

      // Rebuilds the activity from saved state; the tab, the nav destination and both added
      // screens are expected to survive.
      controller.recreate()
      shadowOf(Looper.getMainLooper()).idle()
      val activity = controller.get()
      assertEquals(ACTIVE_TAB.SETTINGS, activity.activeTab)
      assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
      assertEquals(shownTag, activity.currentShownFragment!!.tag)
      activity.navigateBack()
      shadowOf(Looper.getMainLooper()).idle()
      // After back, the screen below must be shown and not left hidden from before recreation.
      assertFalse(activity.currentShownFragment!!.isHidden)
      activity.navigateBack()
      shadowOf(Looper.getMainLooper()).idle()
      // The second back reaches the tab's root, a SettingsFragment.
      assertTrue(activity.currentShownFragment is SettingsFragment)
   }

   @Test
   fun aQueuedToastShowsOnceAndItsButtonRunsTheCallback() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      var closed = 0
      MessageDialogTask(null, activity, "Device not found", false, { closed++ }, "Retry").run()
      // Two identical tasks are run, yet only one Device not found toast is expected on screen.
      MessageDialogTask(null, activity, "Device not found", false, { closed++ }, "Retry").run()
      // A toast for a screen that isn't shown waits in the queue.
      MessageDialogTask("projects", activity, "Synced", true, {}, "OK").run()
      shadowOf(Looper.getMainLooper()).idle()
      val screen = activity.window.decorView
      assertEquals(1, texts(screen).count { it == "Device not found" })
      assertEquals(0, texts(screen).count { it == "Synced" })
      // The projects toast waits in toastsByView under its screen's key, as a single entry.
      assertEquals(1, activity.toastsByView["projects"]!!.size)

      // Returns the first TextView whose text matches exactly, searching depth-first, or null.
      fun find(view: View, text: String): View? = when {
         view is TextView && view.text.toString() == text -> view
         view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
         else -> null
      }
      // Clicking the toast's Retry button runs the callback given to the task, once.
      find(screen, "Retry")!!.performClick()
      assertEquals(1, closed)
   }

   @Test
   fun aDeviceCommandsHapticEventTicksTheStartedActivityOnly() {
      // MainActivity is an InjectableActivity over BaseComposeActivity, which hears the haptic events while started.
      val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
      // The decor view's shadow records the last haptic feedback performed.
      val decor = shadowOf(controller.get().window.decorView)
      com.jalrezo.masterapp.events.HapticEvent.post()
      // While started, the activity answers a posted HapticEvent with VIRTUAL_KEY feedback.
      assertEquals(android.view.HapticFeedbackConstants.VIRTUAL_KEY, decor.lastHapticFeedbackPerformed())
      // After pause and stop, the activity is expected to be unregistered from the default
      // EventBus, so later events reach it no more.
      controller.pause().stop()
      com.jalrezo.masterapp.events.HapticEvent.post()
      assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(controller.get()))
   }
}
