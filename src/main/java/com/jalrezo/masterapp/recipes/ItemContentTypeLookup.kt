/*
 * Maps a list index to a content type by applying contentType to the item at that index; an
 * out-of-range index throws.
 */
package com.jalrezo.masterapp.recipes

import app.brewing.project.RecipeState

internal class ItemContentTypeLookup(
    private val contentType: (RecipeState) -> Any?,
    private val items: List<RecipeState>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
