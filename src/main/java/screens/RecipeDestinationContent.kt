package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalrezo.masterapp.data.model.local.Style
import destinations.GroupStyles
import destinations.pickStyle

/**
 * The recipe form's style-group page (`ChooseStyleGroup`, written from its one caller, AddRecipeNavGraph kind 0): the
 * styles of the group in [groupState]; a picked one goes into [styleState] and the form shows again. [iconState], the
 * form's other state, is handed along unread.
 */
@Suppress("UNUSED_PARAMETER")
fun RecipeDestinationContent(
    navController: NavHostController,
    styleState: MutableState<Style?>,
    iconState: State<String?>,
    groupState: State<String?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GroupStyles(groupState.value) { pickStyle(navController, styleState, it) }
}
