/*
 * Renders `TopAppBarTitle` in its edit mode and its create mode side by side, and checks that only
 * the enabled Save button calls back.
 */
package app.recipe.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopAppBarTitleTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun editingShowsSaveAndAnInvalidNewRecipeCannotBeCreated() {
        // The edit bar adds 1 and the create bar adds 10, so the final total shows which callbacks
        // ran.
        var saves = 0
        compose.setContent {
            // Both bars sit in one composition, so both the "Save" and "Create" texts can be
            // found.
            Row {
                TopAppBarTitle(isEdit = true, saveEnabled = true) { saves++ }
                TopAppBarTitle(isEdit = false, saveEnabled = false) { saves += 10 }
            }
        }
        compose.onNodeWithText("Save").performClick()
        compose.onNodeWithText("Create").assertIsNotEnabled()
        compose.onNodeWithText("Create").performClick()
        // 1 means Save ran once and the disabled Create button ignored its click.
        assertEquals(1, saves)
    }
}
