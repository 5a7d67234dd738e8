/*
 * Builds the composable content lambdas that a navigation host and an AnimatedContent call with
 * their own argument. The formula lambda switches on a loaded flag, and the recipe lambdas turn
 * the back stack entry and shared State holders into screen arguments and callbacks. Recipe ids
 * travel through AddRecipeRoute as strings and are parsed back with UUID.fromString, and a random
 * UUID stands in when the route has none. State values are read at composition or at click time,
 * so a click sees the latest value.
 */
package app.formula.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.recipe.ui.AddRecipeRoute
import app.recipe.ui.RecipeScreen
import app.recipe.ui.RECIPE_FORM_SAVED
import app.recipelist.ui.RecipeListScreen
import app.ui2.ProgressComposable
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.FermentationEnum
import java.util.UUID

// Shows the formula list once the formula is known, a progress indicator before that.
internal fun formulaSelectionContent(
    paddingValues: PaddingValues,
    formulaState: State<FermentationEnum?>,
    onSelectFormula: (FermentationEnum) -> Unit,
    onLearnMoreClicked: () -> Unit,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoaded ->
    if (isLoaded) {
        // Even in the loaded branch the state is read again here, and a null falls back to
        // FermentationEnum.none instead of failing.
        FormulaSelector(
            modifier = Modifier.padding(paddingValues),
            currentFormula = formulaState.value ?: FermentationEnum.none,
            onSelectFormula = onSelectFormula,
            onLearnMoreClicked = onLearnMoreClicked,
        )
    } else {
        // Covers the whole content area while the formula state is still null.
        ProgressComposable(Modifier.fillMaxSize())
    }
}

// Opens the recipe whose id is in the route, or an empty one when the route carries no id.
internal fun recipeDestinationContent(
    navController: NavHostController,
    onRecipeSaved: (UUID) -> Unit,
    nameState: State<String?>,
    styleState: State<Style?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val routeId = backStackEntry.toRoute<AddRecipeRoute>().recipeId
    val recipeId = if (routeId != null) UUID.fromString(routeId) else null
    val uuid = recipeId ?: UUID.randomUUID()
    RecipeScreen(
        uuid,
        nameState.value.orEmpty(),
        styleState.value,
        onChooseIconClicked = {},
        onChooseStyleClicked = { navController.navigateToStyles(nameState.value) },
        onNavigationItemClicked = { item -> if (item == RECIPE_FORM_SAVED) onRecipeSaved(uuid) else navController.popBackStack() },
    )
}

/**
 * Shows the recipe list and ignores the back stack entry. Picking a recipe creates a project from
 * that recipe id and the name, note and style values held at click time. The edit callback passes
 * the id to AddRecipeRoute as a string, which recipeDestinationContent parses back into a UUID.
 * The last callback pops one destination.
 */
internal fun recipeListDestinationContent(
    navController: NavHostController,
    nameState: State<String?>,
    noteState: State<String?>,
    styleState: State<Style?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RecipeListScreen(
        null,
        { recipeId: UUID ->
            navController.createProject(recipeId, nameState.value, noteState.value, styleState.value)
        },
        { recipeId: UUID -> navController.navigate(AddRecipeRoute(recipeId = recipeId.toString())) },
        { navController.popBackStack() },
    )
}
