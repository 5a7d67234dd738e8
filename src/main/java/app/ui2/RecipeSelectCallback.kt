package app.ui2

import app.brewing.project.RecipeState

/** Hands a tapped recipe to [onRecipeClick] (R8-merged; kind 6 written from its call in `app.callbacks.ComposeLambda` kind 3). */
class RecipeSelectCallback(private val onRecipeClick: (Any?) -> Unit, private val kind: Int) : (RecipeState) -> Unit {
    override fun invoke(recipe: RecipeState) = onRecipeClick(recipe)
}
