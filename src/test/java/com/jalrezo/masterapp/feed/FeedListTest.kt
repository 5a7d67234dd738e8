package com.jalrezo.masterapp.feed

import androidx.compose.ui.semantics.SemanticsActions
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.SettingsTabWalk.launch
import com.jalrezo.masterapp.settings.SettingsTabWalk.nodes
import com.jalrezo.masterapp.settings.SettingsTabWalk.run
import com.jalrezo.masterapp.settings.SettingsTabWalk.tapOptionsItem
import com.jalrezo.masterapp.settings.SettingsTabWalk.texts
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppContainer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private fun feed(id: String, title: String, createdAt: Long) = JsonObject(mapOf("id" to JsonPrimitive(id),
        "createdAt" to JsonPrimitive(createdAt), "updatedAt" to JsonPrimitive(createdAt), "title" to JsonPrimitive(title),
        "description" to JsonPrimitive("About $title"), "forced" to JsonPrimitive(false)))

    @Test
    fun theNewsItemListsTheCloudsFeedsNewestFirstAndAnEntryOpenedIsKeptSeen() {
        cloud.server.seed("feeds", feed("f1", "Older news", 1_000_000L))
        cloud.server.seed("feeds", feed("f2", "Newer news", 2_000_000L))
        val activity = launch()
        run(300)
        // The options menu as the activity builds it (the connect screen's menu provider adds the news item), its news item tapped.
        tapOptionsItem(activity, R.id.feed)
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
