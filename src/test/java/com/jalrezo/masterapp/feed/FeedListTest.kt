package com.jalrezo.masterapp.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupMenu
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import app.di.AppContainer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 6 from the start: the measure tab's news item opens the feed list, fetched from the cloud stand-in; an entry opened is kept as seen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FeedListTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> =
        composeRoot(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView())!!
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun texts(activity: MainActivity) = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun feed(id: String, title: String, createdAt: Long) = JsonObject(mapOf("id" to JsonPrimitive(id),
        "createdAt" to JsonPrimitive(createdAt), "updatedAt" to JsonPrimitive(createdAt), "title" to JsonPrimitive(title),
        "description" to JsonPrimitive("About $title"), "forced" to JsonPrimitive(false)))

    @Test
    fun theNewsItemListsTheCloudsFeedsNewestFirstAndAnEntryOpenedIsKeptSeen() {
        cloud.server.seed("feeds", feed("f1", "Older news", 1_000_000L))
        cloud.server.seed("feeds", feed("f2", "Newer news", 2_000_000L))
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        run(300)
        // The options menu as the activity builds it (the connect screen's menu provider adds the news item), its news item tapped.
        val menu = PopupMenu(activity, activity.window.decorView).menu
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.feed))
        run(1_500)

        assertEquals(R.id.feedListDialog, activity.navController.currentDestination!!.id)
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.indexOf("Newer news") in 0 until shown.indexOf("Older news"))
        assertTrue("GET /feeds" in cloud.server.requests)

        // An entry tapped opens in the feed dialog with its text, and is kept as seen.
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Newer news" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run(1_500)
        assertEquals(R.id.forcedFeedDialog, activity.navController.currentDestination!!.id)
        assertTrue("About Newer news" in texts(activity))
        val repository = AppContainer.provideDocumentRepository((MasterApp.context as MasterApp).appContainer)
        assertEquals(listOf("f2"), runBlocking { repository.getFeeds() }.filter { it.hasSeen }.map { it.id })
    }
}
