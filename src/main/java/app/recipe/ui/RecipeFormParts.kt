package app.recipe.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import app.brewing.project.RecipeState
import app.ui2.TopBarTitle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import java.util.UUID

// The recipe form's top bar and body, written from their callers (RecipeScreen, AddToListBar).

/** RecipeScreen's navigation result: back without saving. */
const val RECIPE_FORM_BACK = 0

/** RecipeScreen's navigation result: the recipe was stored. */
const val RECIPE_FORM_SAVED = 1

/**
 * The form's top bar: back closes it ([RECIPE_FORM_BACK]); the save action, enabled while the form is
 * valid ([isValid]), stores the recipe [uuid] and then reports [RECIPE_FORM_SAVED].
 */
@Composable
fun RecipeTopBar(
    uuid: UUID,
    isValid: Boolean,
    viewModel: AddRecipeViewModel,
    lifecycleOwner: LifecycleOwner,
    onNavigationItemClicked: (Int) -> Unit,
) {
    AddToListBar(
        isEnabled = isValid,
        isVisible = true,
        onClick = { viewModel.save(uuid).observe(lifecycleOwner) { onNavigationItemClicked(RECIPE_FORM_SAVED) } },
        onDismiss = { onNavigationItemClicked(RECIPE_FORM_BACK) },
    )
}

/** The form below the top bar: the style icon, name and style, the values, link and notes. */
@Composable
fun RecipeFormBody(
    padding: PaddingValues,
    state: RecipeState?,
    uuid: UUID,
    name: String,
    onChooseIconClicked: () -> Unit,
    style: Style?,
    viewModel: AddRecipeViewModel,
    onChooseStyleClicked: () -> Unit,
) {
    StyleAnimatedContent(true, padding, state?.recipe?.styleIcon, onChooseIconClicked, style, viewModel, onChooseStyleClicked)
}

/** The title: "Add recipe"; "Edit recipe" once the form has a recipe to save ([isEnabled]). */
@Composable
fun AddToListBarTitle(isEnabled: Boolean) {
    TopBarTitle(stringResource(if (isEnabled) R.string.edit_recipe else R.string.add_recipe))
}

@Composable
fun BackNavigationIcon(onDismiss: () -> Unit) {
    IconButton(onClick = onDismiss) {
        Icon(painterResource(R.drawable.ic_baseline_close), contentDescription = stringResource(R.string.close))
    }
}

/** The save action, shown when [isVisible], tappable when [isEnabled]. */
@Composable
fun AddToListBarActions(isEnabled: Boolean, isVisible: Boolean, onClick: () -> Unit) {
    if (isVisible) {
        TextButton(onClick = onClick, enabled = isEnabled) { Text(stringResource(R.string.save_recipe)) }
    }
}
