/*
 * Text callback where kind 0 stores the text as the batch size before revalidating, and any other
 * kind only revalidates.
 */
package app.recipe.ui

internal class StyleCallback(private val kind: Int, private val viewModel: AddRecipeViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> {
                viewModel.batchSizeState.value = it
                viewModel.validate()
            }

            else -> viewModel.validate()
        }
    }
}
