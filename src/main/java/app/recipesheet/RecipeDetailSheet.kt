package app.recipesheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import app.recipe.ui.AddRecipeNavGraph
import app.recipe.ui.AddRecipeRoute
import com.jalrezo.masterapp.data.model.local.Style
import java.util.UUID

/** The recipe detail's edit sheet (written from its call in `app.callbacks.ComposeLambda`'s last kind; in no file). */
object RecipeDetailSheet {
    /**
     * The add-recipe graph (AddRecipeNavGraph) opened on the shown recipe, so its form edits it; saved or closed
     * (the form pops its graph's last destination), the recipe is handed to [onClose].
     */
    @Composable
    fun SheetContent(recipeState: RecipeState, onClose: (Recipe) -> Unit) {
        val navController = rememberNavController()
        val states = remember { listOf(mutableStateOf<String?>(null), mutableStateOf<Style?>(null), mutableStateOf<String?>(null)) }
        NavHost(navController, startDestination = AddRecipeRoute(recipeState.recipe.id.toString())) {
            AddRecipeNavGraph(navController, { _: UUID -> onClose(recipeState.recipe) }, states[0], states[1], states[2], 0)(this)
        }
        val backStack by navController.currentBackStack.collectAsState()
        val opened = remember { mutableStateOf(false) }
        LaunchedEffect(backStack.isEmpty()) { if (backStack.isNotEmpty()) opened.value = true else if (opened.value) onClose(recipeState.recipe) }
    }
}
