/*
 * Untyped callback: kind 0 revalidates and returns Unit, while any other kind turns a selected
 * style id into LiveData built on the view model's io context.
 */
package app.recipe.ui

import androidx.lifecycle.liveData
import java.util.UUID

internal class ViewModelCallback(
    private val kind: Int,
    private val viewModel: AddRecipeViewModel,
) : (Any?) -> Any? {
    override fun invoke(selection: Any?): Any? =
        when (kind) {
            0 -> {
                viewModel.validate()
                Unit
            }

            else -> {
                // A null selection yields null instead of LiveData, and a non-UUID value throws on
                // this cast.
                val styleUuid = selection as UUID?
                styleUuid?.let { id ->
                    liveData(viewModel.io) { LiveStyleCollector(viewModel, id)(this) }
                }
            }
        }
}
