/*
 * Renders small icons and an alert body by calling their composables with the current composer.
 * Each test then checks by content description or text that the element is displayed.
 */
package app.ui2

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallIconsTest {
   @get:Rule
   val compose = createComposeRule()

   @Test
   fun infoIconDrawsAtItsOwnSizeWhateverSizeIsAsked() {
      // The icon is given 40 as its size, yet the test expects it at 7 by 7 dp.
      compose.setContent { InfoIconKt.InfoIcon(40f, currentComposer, 0) }
      compose.onNodeWithContentDescription("Wort correction info icon").assertIsDisplayed()
         .assertWidthIsEqualTo(7.dp).assertHeightIsEqualTo(7.dp)
   }

   @Test
   fun backIconIsLabelledBack() {
      compose.setContent { BackIconLambda.INSTANCE.invoke(currentComposer, 0) }
      // The content description Back is the only thing that finds this icon, so renaming it breaks
      // the lookup.
      compose.onNodeWithContentDescription("Back").assertIsDisplayed()
   }

   @Test
   fun okAlertContentShowsTheOkLabel() {
      compose.setContent { com.jalrezo.masterapp.OkAlertContent.INSTANCE.invoke(currentComposer, 0) }
      compose.onNodeWithText("OK").assertIsDisplayed()
   }
}
