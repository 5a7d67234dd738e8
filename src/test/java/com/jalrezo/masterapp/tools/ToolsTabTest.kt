/*
 * Opens `MainActivity` under Robolectric and switches the bottom navigation to the tools tab. It
 * then collects every text in the Compose semantics tree of the shown list fragment. That ordered
 * list must equal each available tool's title followed by its description, with tools sorted by
 * their localized title.
 */
package com.jalrezo.masterapp.tools

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {
    /**
     * Depth-first search, in child index order, for the first view that is a Compose test root. It
     * returns null when the hierarchy holds none.
     */
    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theToolsTabListsTheAppsToolsByTitle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools
        // A few frames, for the list to be composed and laid out.
        repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        // The cast fails the test if the tools tab shows any other fragment.
        val tools = activity.currentShownFragment as ToolsListFragment
        // Unmerged nodes keep each text separate. A node's Text property is a list, absent on
        // nodes without text, so `orEmpty` and `flatMap` flatten them. `!!` fails the test if the
        // fragment holds no Compose root.
        val texts = composeRoot(tools.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        // Each tool of the app shows its title and description, by title in the current language's order.
        val expected = Tool.availableTools.sortedBy { activity.getString(it.titleResId) }
            .flatMap { listOf(activity.getString(it.titleResId), activity.getString(it.descriptionResId!!)) }
        // Whole ordered lists are compared, so a missing, extra or misplaced text fails the test.
        assertEquals(expected, texts)
    }
}
