@file:JvmName("RecipeStateComposablesKt")

package timestamp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brewing.project.RecipeState
import dimens.Spacing

/**
 * A recipe's row: its name; a tap hands the recipe on. Written in its plainest form from its restart lambda
 * (promotion/ScreenContentLambda kind 3); its first-commit body is in no file.
 */
@Composable
fun RecipeStateItem(state: RecipeState, onClick: ((RecipeState) -> Unit)? = null) {
    Text(
        state.recipe.name,
        Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke(state) }.padding(Spacing.standard),
    )
}
