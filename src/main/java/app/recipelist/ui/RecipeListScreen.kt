package app.recipelist.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.recipes.RecipesScreen
import theme.topBarColors
import java.util.UUID

/**
 * The recipes to pick one from, with a close button (written from its caller, `app.formula.ui.recipeListDestinationContent`):
 * the recipes list in its picking form; a tapped recipe's id goes to [onRecipeClicked], its create entry opens an
 * empty recipe through [onEditRecipeClicked] with a new id; [selectedRecipeId] is the recipe picked so far (none).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeListScreen(
    selectedRecipeId: UUID?,
    onRecipeClicked: (UUID) -> Unit,
    onEditRecipeClicked: (UUID) -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.recipes)) },
                navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = null) } },
                windowInsets = WindowInsets(top = 0.dp),
                colors = topBarColors(),
            )
        },
    ) { padding ->
        RecipesScreen(
            modifier = Modifier.padding(padding),
            showMenu = false,
            onOnCreateClicked = { onEditRecipeClicked(UUID.randomUUID()) },
            onRecipeClicked = { onRecipeClicked(it.recipe.id) },
        )
    }
}
