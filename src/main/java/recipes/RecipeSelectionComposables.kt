package recipes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import theme.topBarColors

/**
 * The recipe selection sheet's top bar (addbatch/navigation/RecipeSelectionSheet), written from that caller: close,
 * and "create recipe" (its body is the first commit's ComposeLambda kind 3, the recipes list).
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
