/*
 * Builds the scaffold body as a lambda over the content padding, which animates between the loaded
 * recipe form and a loading state.
 */
package app.recipe.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedContent
import com.jalrezo.masterapp.data.model.local.Style
import java.util.UUID

@Composable
fun ScaffoldContent(
    visibleState: MutableState<String?>,
    styleId: UUID?,
    styleName: String?,
    onSelect: () -> Unit,
    style: Style?,
    viewModel: AddRecipeViewModel,
    onBack: () -> Unit
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    val targetState: Boolean =
        visibleState.value != null || styleId == null
    AnimatedContent(
        targetState = targetState
    ) { loaded ->
        StyleAnimatedContent(loaded, contentPadding, styleName, onSelect, style, viewModel, onBack)
    }
}
