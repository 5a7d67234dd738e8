package app.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.brewing.project.Recipe
import app.recipe.ui.RecipeScreen
import org.koin.androidx.compose.koinViewModel
import java.util.UUID

/** The recipes' create sheet (written from its call in `app.callbacks.ComposeSwitchLambda2` kind 5; in no file). */
object SheetContent {
    /** The recipe form for a new recipe; saved or closed, the recipe goes to [onCreated]. */
    @Composable
    fun Content(modifier: Modifier? = null, onCreated: (Recipe) -> Unit) {
        val newRecipeId = remember { UUID.randomUUID() }
        RecipeScreen(
            uuid = newRecipeId,
            name = "",
            style = null,
            viewModel = koinViewModel(key = newRecipeId.toString()),
            onChooseIconClicked = {},
            onChooseStyleClicked = {},
            onNavigationItemClicked = { onCreated(Recipe(id = newRecipeId)) },
        )
    }
}
