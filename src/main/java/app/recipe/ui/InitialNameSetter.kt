/*
 * Seeds the view model's recipe name field, using the given initial name and falling back to the
 * current app's default name when it is null.
 */
package app.recipe.ui

import config.current
import config.defaultName
import com.jalrezo.masterapp.enums.JalreZoApp

internal class InitialNameSetter(
    private val viewModel: AddRecipeViewModel,
    private val initialName: String?,
) {
    suspend fun run() {
        val initialNameOrUsername =
            initialName ?: JalreZoApp.current().defaultName
        viewModel.recipeNameState.value = initialNameOrUsername
    }
}
