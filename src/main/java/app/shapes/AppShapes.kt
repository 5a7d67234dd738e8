/*
 * Collects the rounded-corner shapes that input fields, dropdown menus and cards are drawn with.
 */
package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui2.Dimens

/** The shapes of input fields, menus and cards. */
object AppShapes {
    val inputField: Shape = RoundedCornerShape(8.dp)
    /**
     * input, inputShape and textField are the inputField object itself, so the four never differ.
     */
    val input: Shape = inputField
    val inputShape: Shape = inputField
    val textField: Shape = inputField
    val dropdownMenu: Shape = RoundedCornerShape(8.dp)
    val card: Shape = RoundedCornerShape(Dimens.cornerRadius)
}
