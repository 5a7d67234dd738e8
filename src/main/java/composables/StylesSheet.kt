/*
 * Hosts a navigation graph of three routes for browsing styles. The "styles" start screen
 * navigates to "group/{group}" or "style/{name}", putting the chosen value into the path as a
 * string argument, and a group's grid navigates on to a style's route. Each argument route gets a
 * StyleDatabaseViewModel through Hilt, observes its style list, filters it by the argument and
 * wraps the result in the private StylePage scaffold, whose back arrow pops the back stack.
 */
package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.ble.notify.StyleDatabaseViewModel
import app.ble.notify.StyleItem
import app.ble.notify.StyleSelectionScreen
import app.style.detail.StyleDetail
import components.AppText

/**
 * The style guide (written from its caller, StylesRootFragment): the style selection (recent styles
 * and the groups), a group's styles, and a style's detail; the selection's close button runs
 * [onDismiss], the custom entry (no style) too.
 */
@Composable
fun StylesSheet(onDismiss: () -> Unit) {
    // Remembered across recompositions, so every route below navigates and pops through this one
    // controller.
    val navController = rememberNavController()
    NavHost(navController, startDestination = "styles") {
        composable("styles") {
            StyleSelectionScreen(
                onChooseStyle = { style -> if (style == null) onDismiss() else navController.navigate("style/${style.name}") },
                onChoseGroup = { group -> navController.navigate("group/$group") },
                onNavigationItemClicked = onDismiss,
            )
        }
        // The argument is declared as a string, so it is read back with getString; if it is
        // absent, group is null and the title falls back to empty.
        composable("group/{group}", listOf(navArgument("group") { type = NavType.StringType })) { entry ->
            val group = entry.arguments?.getString("group")
            val viewModel: StyleDatabaseViewModel = hiltViewModel()
            // observeAsState with no initial value gives null until the LiveData emits, so the
            // grid stays empty until the list arrives.
            val styles by viewModel.database.observeAsState()
            StylePage(group.orEmpty(), navController::popBackStack) {
                // Fits as many columns as keep each at least 128dp wide; on a 400dp screen 400/128
                // = 3.1, giving 3 columns.
                LazyVerticalGrid(GridCells.Adaptive(128.dp)) {
                    // Style names must be unique within a group, because the lazy grid rejects
                    // duplicate keys.
                    items(styles.orEmpty().filter { it.group == group }, key = { it.name }) { style ->
                        StyleItem(style) { navController.navigate("style/${style.name}") }
                    }
                }
            }
        }
        composable("style/{name}", listOf(navArgument("name") { type = NavType.StringType })) { entry ->
            val name = entry.arguments?.getString("name")
            val viewModel: StyleDatabaseViewModel = hiltViewModel()
            val styles by viewModel.database.observeAsState()
            StylePage(name.orEmpty(), navController::popBackStack) {
                // If the list is still null or no style has this name, the page shows only its top
                // bar.
                styles?.firstOrNull { it.name == name }?.let { StyleDetail(it) }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StylePage(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // The scaffold's inner padding keeps the content below the top bar.
    Scaffold(topBar = {
        TopAppBar(
            title = { AppText(title) },
            navigationIcon = { IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) } },
        )
    }) { padding -> Column(Modifier.padding(padding)) { content() } }
}
