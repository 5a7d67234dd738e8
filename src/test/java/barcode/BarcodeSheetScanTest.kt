/*
 * Drives the barcode sheet through its text field with the existing-batch check turned on. Typing
 * a code and pressing OK must hand exactly that code to onResultEvent.
 */
package barcode

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-batch barcode sheet: the code scanned on the camera stand-in goes through `ScanResultListener`. */
@RunWith(RobolectricTestRunner::class)
class BarcodeSheetScanTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aSingleShotScanLooksForTheBatchAndHandsTheCodeOn() {
        val handedOn = mutableListOf<String>()
        compose.setContent { BarcodeSheet(null, shouldCheckForExisting = true, onResultEvent = { handedOn += it }, onBackClick = {}) }
        compose.onNode(hasSetTextAction()).performTextInput("4006381333931")
        compose.onNodeWithText("OK").performClick()
        // The result arrives asynchronously, so each poll first drains the main looper and then
        // checks the list. The wait fails after 10 seconds.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            handedOn.isNotEmpty()
        }
        assertEquals(listOf("4006381333931"), handedOn)
    }
}
