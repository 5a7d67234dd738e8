/*
 * Renders MissYourDeviceItem's Item with a counting callback, clicks the node showing the link
 * text and checks that the callback ran once.
 */
package animation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissYourDeviceItemTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theMissingDeviceLinkCallsTheContactCallback() {
        var contacts = 0
        // Counting calls, rather than setting a flag, also fails the test on a double invocation.
        compose.setContent { MissYourDeviceItem { contacts++ }.Item() }
        compose.onNodeWithText("Missing your device?").performClick()
        assertEquals(1, contacts)
    }
}
