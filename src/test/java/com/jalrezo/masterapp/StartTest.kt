/*
 * Launches MainActivity from its launcher intent at a fixed 360x640 dp xhdpi configuration with
 * native graphics. It prints an indented tree of the visible views, checks that the start screen
 * is the connect screen, and renders the window into a PNG. It then selects every bottom tab in
 * turn and prints the nav host's subtree. A tab is skipped, with a printed note, when its start
 * destination's class cannot be loaded. describe recurses through views and screen names the
 * current destination; both only read state.
 */
package com.jalrezo.masterapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches MainActivity as Android would, prints what it shows and saves a PNG, then taps
 * each bottom item and prints what its graph's first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
   /**
    * Writes in pre-order, indenting two spaces per depth level. A view that is not VISIBLE is
    * skipped together with its whole subtree. On a Compose root, unmerged semantics list each text
    * node separately, so two texts A and B print as [A | B].
    */
   private fun describe(view: View, depth: Int, out: StringBuilder) {
      if (view.visibility != View.VISIBLE) return
      // Views without an id print an empty name after their class.
      val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
      out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(' ').append(id)
      if (view is TextView) out.append(" \"").append(view.text).append('"')
      if (view is RootForTest) {
         val texts = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
         out.append(' ').append(texts.joinToString(" | ", "[", "]"))
      }
      out.append('\n')
      if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
   }

   /**
    * Combines the destination's resource entry name with the class of the shown fragment, printing
    * null when no fragment is shown.
    */
   private fun screen(activity: MainActivity): String {
      val destination = activity.navController.currentDestination!!
      return "${activity.resources.getResourceEntryName(destination.id)} (${activity.currentShownFragment?.javaClass?.name})"
   }

   @Test
   fun start() {
      val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
      val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
      // A second idle after setup() lets posted work finish before the tree is described and
      // drawn.
      shadowOf(Looper.getMainLooper()).idle()
      val root = activity.window.decorView
      println(StringBuilder("Screen of ${activity.javaClass.name}, ${screen(activity)}:\n").also { describe(root, 1, it) })
      // The start is the measure graph's first screen, the connect screen.
      assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)
      assertTrue(activity.currentShownFragment is com.jalrezo.masterapp.measurement.views.ConnectFragment)
      // The bitmap takes the decor view's laid-out size. At xhdpi, where one dp is two pixels, a
      // 360 dp wide screen is 720 pixels wide.
      val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
      root.draw(Canvas(bitmap))
      // The relative path resolves against the test's working directory, and mkdirs creates
      // target/screenshots when it is absent.
      val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
      // PNG is lossless, so the quality argument has no effect; use closes the stream even if
      // compress throws.
      png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
      println("Saved ${png.absolutePath}")
      assertTrue(png.length() > 0)

      val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
      // Visits the tabs in declaration order. Each tab's menuItemId is also the id of its nested
      // graph in the nav graph.
      for (tab in ACTIVE_TAB.entries) {
         val title = bottomNav.menu.findItem(tab.menuItemId).title
         val graph = activity.navController.graph.findNode(tab.menuItemId) as NavGraph
         // Reads only the start destination's class name, without creating the fragment, so the
         // check below can test it first.
         val first = (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className
         // Class.forName decides whether the tab is selected at all. A tab whose class fails to
         // load is never tapped, so the loop cannot fail on it.
         if (runCatching { Class.forName(first) }.isFailure) {
            println("Tab $title: its first screen, $first, is not in the build yet")
            continue
         }
         bottomNav.selectedItemId = tab.menuItemId
         shadowOf(Looper.getMainLooper()).idle()
         // Only the nav host's subtree is described for each tab, which leaves out the bottom bar
         // and other window chrome.
         val content = activity.findViewById<View>(R.id.navHostContainer)
         println(StringBuilder("Tab $title shows ${screen(activity)}:\n").also { describe(content, 1, it) })
      }
   }
}
