/*
 * Renders shared composables one at a time and drives them through the semantics tree. Each
 * callback appends to a local counter or list, so a test can assert both what is on screen and
 * exactly which events were reported.
 */
package app.ui2

import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedComposablesTest {
   @get:Rule
   val compose = createComposeRule()

   @Test
   fun emptyStateShowsItsTitleAndRunsTheActionOnClick() {
      var clicks = 0
      compose.setContent { EmptyState(title = "No batches yet", actionText = "Create", onActionClick = { clicks++ }) }
      compose.onNodeWithText("No batches yet").assertExists()
      compose.onNodeWithText("Create").performClick()
      assertEquals(1, clicks)
   }

   @Test
   fun emptyStateWithoutActionShowsNoButton() {
      // No onActionClick is given, so no button is expected even though actionText is set.
      compose.setContent { EmptyState(title = null, actionText = "Create") }
      compose.onNodeWithText("Create").assertDoesNotExist()
   }

   @Test
   fun proBadgeShowsThePlanNameUpperCased() {
      compose.setContent { BadgeTitle(title = "pro") }
      compose.onNodeWithText("PRO").assertExists()
   }

   @Test
   fun placeholderFieldReportsOnlyRealChanges() {
      // The field is controlled: it starts at null, the callback writes each new value back into
      // this state, and the placeholder shows while the state is null.
      val text = androidx.compose.runtime.mutableStateOf<String?>(null)
      val heard = mutableListOf<String>()
      compose.setContent { PlaceholderTextField(text = text, placeholder = "Batch name", onValueChange = { heard += it; text.value = it }) }
      compose.onNodeWithText("Batch name").assertExists()
      compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("IPA")
      // Replacing IPA with the same text must not call onValueChange again, so only one entry is
      // heard.
      compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextReplacement("IPA")
      assertEquals(listOf("IPA"), heard)
   }
   @Test
   fun segmentedControlShowsEachItemByItsStringAndReportsTheTappedOne() {
      val created = object : ItemSelection { override val stringResId: Int? = com.jalrezo.masterapp.R.string.created }
      // An item with no string resource is expected to show as Not defined, which is the label
      // tapped below.
      val unnamed = object : ItemSelection { override val stringResId: Int? = null }
      val tapped = mutableListOf<ItemSelection>()
      compose.setContent {
         app.ui.compose.SegmentedControl(androidx.compose.ui.Modifier, androidx.compose.ui.unit.Dp(80f), listOf(created, unnamed), created) { tapped += it }
      }
      compose.onNodeWithText("Created").assertExists()
      compose.onNodeWithText("Not defined").performClick()
      // Only the tapped item is reported; the item passed in as the fourth argument was not
      // tapped, so it does not appear.
      assertEquals(listOf(unnamed), tapped)
   }
}
