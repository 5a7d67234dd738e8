/*
 * Shows a Scaffold on the screen background colour, with a recipe-selection top bar bound to the
 * close and create callbacks.
 */
package addbatch.navigation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import androidx.compose.runtime.currentComposer
import app.callbacks.ComposeLambda
import recipes.RecipeSelectionTopBar

@Composable
fun RecipeSelectionSheet(
    onClose: Function0<*>,
    onSelectRecipe: Function1<*, *>,
    onCreateRecipeClicked: Function0<*>,
) {
    Scaffold(
        topBar = { RecipeSelectionTopBar(onClose, onCreateRecipeClicked) },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { padding -> ComposeLambda(3, onCreateRecipeClicked, onSelectRecipe).invoke(padding, currentComposer, 0) }
}
