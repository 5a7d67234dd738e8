/*
 * Renders either a loading indicator or the scrollable recipe form, chosen by the loaded flag. The
 * form stacks a tappable style icon, the name section, the gravity inputs that match the unit
 * selection, and the link and notes section.
 */
package app.recipe.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.theme.DefaultSpacing
import app.ui2.LoadingIndicator
import app.ui2.StyleIcon
import com.jalrezo.masterapp.data.model.local.Style

@Composable
fun StyleAnimatedContent(
    loaded: Boolean,
    contentPadding: PaddingValues,
    title: String?,
    onClick: () -> Unit,
    style: Style?,
    viewModel: AddRecipeViewModel,
    onDismiss: () -> Unit
) =
    if (loaded) {
        // scrollable column inside the scaffold padding
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(DefaultSpacing),
            verticalArrangement = Arrangement.spacedBy(DefaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            // A Dp value that is passed to StyleIcon as its third argument.
            val alpha = 140.dp
            // Full opacity when either the title or the style's name is present; for example, a
            // null title with a named style still gives 1f.
            val alpha2 =
                if (title != null)
                    1f
                else if (style?.name != null)
                    1f
                else 0.25f // when initially empty just set min being 0.25 opacity
            // Tapping the icon forwards to onClick, which is how the style selection is opened
            // from the form.
            StyleIcon(context, title, alpha, Modifier.clickable { onClick() }, alpha2, true)
            RecipeNameSection(viewModel, onDismiss)
            // A null unit selection shows the gravity inputs alone, and any non-null selection
            // switches to the combined gravity and fermentation inputs.
            if (viewModel.unitSelection.value == null)
                GravityInputs(viewModel)
            else
                GravityAndFermentationInputs(viewModel)
            RecipeLinkAndNotes(viewModel)
        }
    } else {
        LoadingIndicator()
    }
