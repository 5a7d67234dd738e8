/*
 * Returns null for every recipe, so all items share one content type.
 */
package com.jalrezo.masterapp.recipes

import app.brewing.project.RecipeState

internal object NullContentKey : (RecipeState) -> Nothing? {
    override fun invoke(item: RecipeState): Nothing? = null
}
