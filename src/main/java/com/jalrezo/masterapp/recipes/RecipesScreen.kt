package com.jalrezo.masterapp.recipes

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.project.RecipeState
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.recipe.ui.AddRecipeNavGraph
import app.recipe.ui.AddRecipeRoute
import com.jalrezo.masterapp.data.model.local.Style
import app.ui2.LoadingIndicator
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.util.UUID
import com.jalrezo.masterapp.R

/**
 * The recipes list, written from its callers (RecipesFragment, and ComposeLambda kind 3, the add-batch
 * flow's recipe pick with [showMenu] false): the account's recipes are fetched once (ReloadDataCoroutine)
 * while the stored ones show in the view model's sort order; a row opens the recipe when [showMenu]
 * (the fragment, whose menu creates), else it is picked and a create entry leads the list. The
 * fragment's create raises the view model's flag, and the add-recipe form shows in a dialog.
 */
@Composable
fun RecipesScreen(
    modifier: Modifier = Modifier,
    viewModel: RecipesViewModel = hiltViewModel(),
    showMenu: Boolean,
    onOnCreateClicked: () -> Unit,
    onRecipeClicked: (RecipeState) -> Unit,
) {
    val isLoading = remember { mutableStateOf(true) }
    LaunchedEffect(viewModel) { ReloadDataCoroutine(viewModel, isLoading)(this) }
    val recipes by viewModel.recipes.observeAsState(emptyList())
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            if (!showMenu) {
                TextButton(onClick = onOnCreateClicked) { Text(stringResource(R.string.create)) }
            }
            LazyColumn(Modifier.fillMaxSize(), content = RecipeListContent(recipes, showMenu, onRecipeClicked))
        }
        if (isLoading.value) LoadingIndicator()
    }
    // The create dialog (raised by RecipesFragment.onCreateClicked): the add-recipe graph (AddRecipeNavGraph: the
    // form for a new recipe, its style and icon pickers); saved or closed, the dialog goes (RecipesCallbackAdapter
    // kind 0 lowers the flag the same way).
    val showCreateDialog by viewModel.shouldShowCreateDialog.observeAsState(false)
    if (showCreateDialog) {
        val newRecipeId = remember { UUID.randomUUID() }
        val close = { viewModel.shouldShowCreateDialog.postValue(false) }
        Dialog(
            onDismissRequest = close,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            val navController = rememberNavController()
            val states = remember { listOf(mutableStateOf<String?>(null), mutableStateOf<Style?>(null), mutableStateOf<String?>(null)) }
            NavHost(navController, startDestination = AddRecipeRoute(newRecipeId.toString())) {
                AddRecipeNavGraph(navController, { _: UUID -> close() }, states[0], states[1], states[2], 0)(this)
            }
            // The form's close pops its graph's last destination: the dialog goes with it.
            val backStack by navController.currentBackStack.collectAsState()
            val opened = remember { mutableStateOf(false) }
            LaunchedEffect(backStack.isEmpty()) { if (backStack.isNotEmpty()) opened.value = true else if (opened.value) close() }
        }
    }
}

/** A recipe row's subtitle: its style's name, else "no style". */
fun recipeListItemSubtitle(item: RecipeState, context: Context): String =
    item.style?.name ?: context.getString(R.string.recipe_no_style)
