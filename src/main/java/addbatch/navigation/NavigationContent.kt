package addbatch.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.recipe.ui.ChooseIcon
import iconpicker.ChooseIconSheet

/**
 * The recipe form's icon picker (`ChooseIcon`, written from its one caller, AddRecipeNavGraph kind 0): the icon sheet
 * on the route's current icon; a picked icon goes into [iconState] and the form shows again.
 */
fun NavigationContent(
    navController: NavHostController,
    iconState: MutableState<String?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    ChooseIconSheet(
        currentIcon = entry.toRoute<ChooseIcon>().currentIconName,
        modifier = null,
        onResultEvent = { iconState.value = it; navController.popBackStack() },
        onBackClick = { navController.popBackStack() },
    )
}
