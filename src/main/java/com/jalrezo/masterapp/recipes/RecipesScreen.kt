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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.brewing.project.RecipeState
import app.recipe.ui.RecipeScreen
import app.ui2.LoadingIndicator
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.koin.androidx.compose.koinViewModel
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
    viewModel: RecipesViewModel = viewModel(),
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
    // The create dialog (raised by RecipesFragment.onCreateClicked): the recipe form for a new recipe;
    // saved or closed, the dialog goes (RecipesCallbackAdapter kind 0 lowers the flag the same way).
    val showCreateDialog by viewModel.shouldShowCreateDialog.observeAsState(false)
    if (showCreateDialog) {
        val newRecipeId = remember { UUID.randomUUID() }
        Dialog(
            onDismissRequest = { viewModel.shouldShowCreateDialog.postValue(false) },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            RecipeScreen(
                uuid = newRecipeId,
                name = "",
                style = null,
                viewModel = koinViewModel(key = newRecipeId.toString()),
                onChooseIconClicked = {},
                onChooseStyleClicked = {},
                onNavigationItemClicked = { viewModel.shouldShowCreateDialog.postValue(false) },
            )
        }
    }
}

/** A recipe row's subtitle: its style's name, else "no style". */
fun recipeListItemSubtitle(item: RecipeState, context: Context): String =
    item.style?.name ?: context.getString(R.string.recipe_no_style)
