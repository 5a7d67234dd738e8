package recipes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import theme.topBarColors

/**
 * The recipe selection sheet's top bar and body (addbatch/navigation/RecipeSelectionSheet), written from that
 * caller: close, and "create recipe"; the body offers the create action again and any [recipes] handed in (its caller
 * hands none) to [onSelectRecipe].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeSelectionTopBar(onClose: Function0<*>, onCreateRecipeClicked: Function0<*>) {
    TopAppBar(
        title = { Text(stringResource(R.string.recipes)) },
        navigationIcon = { IconButton(onClick = { onClose() }) { Icon(Icons.Default.Close, contentDescription = null) } },
        actions = { IconButton(onClick = { onCreateRecipeClicked() }) { Icon(Icons.Default.Add, contentDescription = null) } },
        colors = topBarColors(),
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun RecipeSelectionBody(
    padding: PaddingValues,
    onCreateRecipeClicked: Function0<*>,
    onSelectRecipe: Function1<*, *>,
    recipes: List<Any> = emptyList(),
) {
    Column(Modifier.padding(padding)) {
        for (recipe in recipes) app.ui2.TextButton(recipe.toString()) { (onSelectRecipe as (Any) -> Unit)(recipe) }
        app.ui2.TextButton(stringResource(R.string.recipes)) { onCreateRecipeClicked() }
    }
}
