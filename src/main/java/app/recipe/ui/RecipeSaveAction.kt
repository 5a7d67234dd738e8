package app.recipe.ui

import androidx.lifecycle.LiveDataScope
import app.brewing.project.Recipe
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * The recipe form's save (promotion/ActionLambda kind 10): stores the form as the edited recipe, or a new one, and
 * emits the stored recipe (AddRecipeViewModel.save). Written from its caller.
 */
class RecipeSaveAction(
    private val viewModel: AddRecipeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (LiveDataScope<Recipe>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Recipe>) {
        scope.emitSource(viewModel.save(viewModel.recipe.value?.recipe?.id ?: UUID.randomUUID()))
    }
}
