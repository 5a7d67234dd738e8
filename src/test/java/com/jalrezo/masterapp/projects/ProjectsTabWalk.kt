package com.jalrezo.masterapp.projects

import android.os.Looper
import android.view.Menu
import android.view.Window
import android.widget.PopupMenu

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add_value.AddValueFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The user's way into the projects tab from the launcher intent, and on to a batch's row and the buttons it leads to. */
object ProjectsTabWalk {
    /** Runs the main looper (and the io work it waits on) until [done] holds, for at most a minute. */
    fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** The graph's shown destination. */
    fun shown(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** Launches the app from the launcher intent and opens the projects tab. */
    fun projectsTab(): MainActivity {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Launches the app, opens the projects tab and taps [batchName]'s row: the batch's detail, once it has loaded the batch. */
    fun openBatchDetail(compose: ComposeTestRule, batchName: String): Pair<MainActivity, BatchDetailFragment> {
        val activity = projectsTab()
        tap(compose, batchName)
        runUntil { detailLoaded(activity) }
        return activity to shown(activity) as BatchDetailFragment
    }

    /** A batch's detail is shown and has loaded its batch (its Add reading opens the sheet only then). */
    private fun detailLoaded(activity: MainActivity) =
        (shown(activity) as? BatchDetailFragment)?.viewModel?.projectDetailsLiveData?.value != null

    /**
     * From a batch's detail, once it has loaded the batch: opens the add-reading sheet and, once its form has loaded (its
     * value and temperature fields, Add enabled), types [value] (when given) and [temperature] and taps Add.
     */
    fun addReading(compose: ComposeTestRule, activity: MainActivity, value: String?, temperature: String): AddValueFragment {
        runUntil { detailLoaded(activity) }
        tap(compose, "Add reading", scroll = true)
        runUntil { shown(activity) is AddValueFragment }
        val sheet = shown(activity) as AddValueFragment
        val add = { sheet.binding!!.appBar.toolbar.menu.findItem(R.id.add) }
        runUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 && add()?.isEnabled == true }
        if (value != null) compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(value)
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(temperature)
        sheet.binding!!.appBar.toolbar.menu.performIdentifierAction(R.id.add, 0)
        return sheet
    }

    /**
     * Waits until [among] Compose nodes show [text] and taps the first, scrolled into view when [scroll] (a batch's
     * detail has a "Show" in its recordings, recipe and notes sections, in that order; the notes' shows at once); with
     * [substring], the first node whose text holds [text].
     */
    fun tap(compose: ComposeTestRule, text: String, scroll: Boolean = false, among: Int = 1, substring: Boolean = false) {
        runUntil { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().size >= among }
        compose.onAllNodesWithText(text, substring).onFirst().let { if (scroll) it.performScrollTo() else it }.performClick()
    }

    /** The activity's options menu as its window builds it when opened: created and prepared by the menu providers. */
    fun optionsMenu(activity: MainActivity): Menu = PopupMenu(activity, activity.window.decorView).menu.also {
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it)
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, it)
    }

    /** The add-batch form's name field: the first of the form's fields (beside its "Batch name" placeholder). */
    fun addBatchName(compose: ComposeTestRule) = compose.onAllNodes(hasSetTextAction() and hasAnySibling(hasText("Batch name")))[0]

    /** A new batch's create (BatchAddTopBarActions over the form), shown once the name is valid. */
    fun addBatchSave(compose: ComposeTestRule) = compose.onNodeWithText("Create")

    /** The form's check (an existing batch's save): its top bar's last button, after the close. */
    fun addBatchCheck(compose: ComposeTestRule) =
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .let { it[it.fetchSemanticsNodes().size - 1] }
}
