package app.recipe.ui

import androidx.lifecycle.LiveDataScope
import app.brewing.project.RecipeState
import java.util.UUID

/** Emits the recipe [id] with its style, kept up to date (written from its caller, ViewModelCallback kind 1). */
internal class LiveStyleCollector(
    private val viewModel: AddRecipeViewModel,
    private val id: UUID,
) : suspend (LiveDataScope<RecipeState>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<RecipeState>) {
        scope.emitSource(viewModel.recipeRepository.getLiveWithStyle(id))
    }
}
