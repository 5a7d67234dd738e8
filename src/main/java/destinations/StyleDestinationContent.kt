package destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.ble.notify.StyleDatabaseViewModel
import app.ble.notify.StyleGridContent
import app.ble.notify.StyleSelectionScreen
import app.recipe.ui.AddRecipeRoute
import app.recipe.ui.ChooseStyle
import app.recipe.ui.ChooseStyleGroup
import com.jalrezo.masterapp.data.model.local.Style

/**
 * The recipe form's style picker (`ChooseStyle`, written from its one caller, AddRecipeNavGraph kind 0): without a
 * group the style selection (recent styles, the groups; a picked group is stored in [groupState] and its styles open
 * as `ChooseStyleGroup`), with one that group's styles. A picked style goes into [styleState] and the form shows again.
 */
fun StyleDestinationContent(
    navController: NavHostController,
    styleState: MutableState<Style?>,
    groupState: MutableState<String?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val group = entry.toRoute<ChooseStyle>().group
    val onPick = { style: Style? -> pickStyle(navController, styleState, style) }
    if (group == null) {
        StyleSelectionScreen(
            onChooseStyle = onPick,
            onChoseGroup = { groupState.value = it; navController.navigate(ChooseStyleGroup.INSTANCE) },
            onNavigationItemClicked = { navController.popBackStack() },
        )
    } else {
        GroupStyles(group, onPick)
    }
}

/** Stores [style] as the form's style and goes back to the form. */
fun pickStyle(navController: NavHostController, styleState: MutableState<Style?>, style: Style?) {
    styleState.value = style
    navController.popBackStack<AddRecipeRoute>(inclusive = false)
}

/** The styles of [group] from the style database in the group grid ([StyleGridContent]), a tap picks one. */
@Composable
fun GroupStyles(group: String?, onPick: (Style?) -> Unit) {
    val styles by hiltViewModel<StyleDatabaseViewModel>().database.observeAsState()
    val inGroup = styles.orEmpty().filter { it.group == group }
    LazyVerticalGrid(GridCells.Adaptive(128.dp)) {
        StyleGridContent(ArrayList(inGroup.map { it.name }), 4f, { name -> onPick(inGroup.firstOrNull { it.name == name }) }, group.orEmpty())(this)
    }
}
