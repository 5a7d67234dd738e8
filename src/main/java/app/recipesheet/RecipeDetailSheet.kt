package app.recipesheet

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import com.jalrezo.masterapp.R

/** The recipe detail's edit sheet (written from its call in `app.callbacks.ComposeLambda`'s last kind; in no file). */
object RecipeDetailSheet {
    /** The recipe's name; closing hands the recipe to [onClose]. */
    @Composable
    fun SheetContent(recipeState: RecipeState, onClose: (Recipe) -> Unit) {
        Column {
            Text(recipeState.recipe.name)
            TextButton(onClick = { onClose(recipeState.recipe) }) { Text(stringResource(R.string.close)) }
        }
    }
}
