/*
 * Drives StyleSelectionScreen in Compose against an in-memory Room database. Each test upserts
 * styles through the style DAO first. The screen helper then wires a StyleDatabaseViewModel over a
 * RoomDaoWrapper and renders the screen with the given callbacks. Assertions count semantics nodes
 * by text, so a style or group that is not rendered counts as zero nodes. Clicks feed the style
 * and group callbacks, whose values the test records.
 */
package app.ble.notify

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.repository.RoomDaoWrapper
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.Style
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The style picker over the style table: the recently used styles first, then the custom entry and the groups. */
@RunWith(RobolectricTestRunner::class)
class StyleSelectionScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread. The database lives only as
     * long as this test instance, and tearDown closes it.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    private fun screen(onStyle: (Style?) -> Unit = {}, onGroup: (String) -> Unit = {}) {
        // A new view model is built on each call, so the screen loads the rows upserted just
        // before it.
        val viewModel = StyleDatabaseViewModel(RoomDaoWrapper(db.styleDao(), 1))
        compose.setContent { StyleSelectionScreen(viewModel, onStyle, onGroup) {} }
        compose.waitForIdle()
    }

    @Test
    fun theGroupsFollowTheCustomEntryAndAStyleOrAGroupIsPicked() {
        runBlocking {
            db.styleDao().upsert(listOf(
                Style("Stout", category = "Dark", group = "Ale", lastUsedAt = 5),
                Style("Pilsner", category = "Pale", group = "Lager", lastUsedAt = 9),
                Style("Porter", category = "Dark", group = "Ale"),
            ))
        }
        // Starts as a non-null style, so the last check can tell the custom entry's null apart
        // from a callback that never ran.
        var picked: Style? = Style("none")
        var group: String? = null
        screen({ picked = it }, { group = it })

        // One entry per group, however many styles it holds
        assertEquals(1, compose.onAllNodesWithText("Ale").fetchSemanticsNodes().size)
        // Opening the group reveals its styles. Clicking Pilsner then reports the group and the
        // style through both callbacks.
        compose.onNodeWithText("Lager").performClick()
        compose.onNodeWithText("Pilsner").performClick()
        assertEquals("Lager", group)
        assertEquals("Pilsner", picked?.name)
        // The custom entry picks no style
        compose.onNodeWithText("Custom style").performClick()
        assertEquals(null, picked)
    }

    @Test
    fun theRowShowsTheTenMostRecentlyUsedStylesAndNoGroupsHidesTheCard() {
        runBlocking {
            // Twelve styles with lastUsedAt 1 to 12 and no group. The row keeps the ten largest
            // timestamps, Style 3 to Style 12, and leaves out Style 1 and Style 2.
            db.styleDao().upsert((1..12).map { Style("Style $it", lastUsedAt = it.toLong()) })
        }
        screen()

        // Text matching is on the whole text, so "Style 1" does not also match "Style 10", "Style
        // 11" or "Style 12".
        assertEquals(0, compose.onAllNodesWithText("Style 1").fetchSemanticsNodes().size)
        assertEquals(0, compose.onAllNodesWithText("Style 2").fetchSemanticsNodes().size)
        compose.onNodeWithText("Style 3").assertExists()
        compose.onNodeWithText("Style 12").assertExists()
        // Styles without a group: no custom entry either
        assertEquals(0, compose.onAllNodesWithText("Custom style").fetchSemanticsNodes().size)
    }
}
