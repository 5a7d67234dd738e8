/*
 * Renders shared Compose components under Robolectric and drives them through the semantics tree:
 * each test sets content, finds nodes by text or by set-text action, acts on them, then checks
 * plain variables or state objects that the component callbacks wrote.
 */
package components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui2.ItemSelection
import app.ui2.showMenu
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedComponentsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun sectionCardDrawsItsTitleAndContentAndThePrimaryButtonCallsBack() {
        var clicks = 0
        compose.setContent {
            SectionCard("Notes", { AppText("Dry hopped on day 3") })
            PrimaryButton("Add reading", onClick = { clicks++ })
        }
        // The title was given as "Notes" but is looked up as "NOTES", so the card is expected to
        // show its title in capitals.
        compose.onNodeWithText("NOTES").assertExists()
        compose.onNodeWithText("Dry hopped on day 3").assertExists()
        compose.onNodeWithText("Add reading").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun dropdownReportsThePickedItemAndCloses() {
        val created = object : ItemSelection { override val stringResId: Int? = R.string.created }
        val unnamed = object : ItemSelection { override val stringResId: Int? = null }
        // Held in a state object so the menu's expand callback can write false and the test can
        // read the new value afterwards.
        val expanded = mutableStateOf(true)
        val picked = mutableListOf<ItemSelection>()
        compose.setContent {
            showMenu(listOf(created, unnamed), "EasyDens", expanded.value, { expanded.value = it }, created, { picked += it })
        }
        compose.onNodeWithText("EasyDens").performClick()
        // Clicking the "EasyDens" text must report only the item without a string resource, and
        // never the item passed as selected.
        assertEquals(listOf(unnamed), picked)
        assertEquals(false, expanded.value)
    }

    @Test
    fun textInputWritesEachEditToItsState() {
        val name = mutableStateOf<String?>(null)
        compose.setContent { TextInputField(name, placeholder = "Batch name") }
        compose.onNodeWithText("Batch name").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("IPA")
        assertEquals("IPA", name.value)
    }
}
