/*
 * Renders the OK and Cancel button composables on their own and clicks them by their text. Each
 * composable is called through invoke with the current composer and 0. The events list records the
 * order in which the callbacks fire.
 */
package app.composables

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogButtonsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun okRunsTheActionThenClosesTheDialog() {
        val events = mutableListOf<String>()
        // The first lambda is the action and the second the dismiss. The expected list fixes the
        // action before the dismiss.
        val ok = OkButtonComposable({ events += "action" }, { events += "dismiss" })
        compose.setContent { ok.invoke(currentComposer, 0) }
        compose.onNodeWithText("OK").performClick()
        assertEquals(listOf("action", "dismiss"), events)
    }

    @Test
    fun cancelOnlyCloses() {
        var cancelled = 0
        // Counted rather than flagged, so a callback fired twice would fail the check.
        val cancel = CancelButtonComposable({ cancelled++ })
        compose.setContent { cancel.invoke(currentComposer, 0) }
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(1, cancelled)
    }
}
