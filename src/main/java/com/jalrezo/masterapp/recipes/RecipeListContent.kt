/*
 * Fills a lazy list with recipe rows in one of two layouts, chosen by which constructor is called.
 * The items-first constructor sets kind 0, which draws each recipe through RecipeListItemContent
 * with a single shared content type. The isNavigable-first constructor sets kind 1, which uses
 * ListEntry rows and puts a ListHeader item first when isNavigable is true. Each instance is
 * itself the LazyListScope builder lambda.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.foundation.lazy.LazyListScope
import listentries.ListEntry
import listentries.ListEntryContentType
import listheader.ListHeader
import app.brewing.project.RecipeState

internal class RecipeListContent private constructor(
    private val kind: Int,
    private val isNavigable: Boolean,
    private val items: List<RecipeState>,
    private val onRecipeClicked: (RecipeState) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Passing items before isNavigable selects kind 0.
     */
    constructor(
        items: List<RecipeState>,
        isNavigable: Boolean,
        onRecipeClicked: (RecipeState) -> Unit,
    ) : this(0, isNavigable, items, onRecipeClicked)

    /**
     * Passing isNavigable before items selects kind 1.
     */
    constructor(
        isNavigable: Boolean,
        items: List<RecipeState>,
        onRecipeClicked: (RecipeState) -> Unit,
    ) : this(1, isNavigable, items, onRecipeClicked)

    // kind 0 lists the recipes; any other kind puts a header item first when isNavigable is set
    override fun invoke(listScope: LazyListScope) {
        when (kind) {
            0 -> {
                // Built once for each invoke call and shared by every row. items is passed as both
                // lists, so isLastItem is checked against the displayed list.
                val itemContent = RecipeListItemContent(
                    items = items,
                    recipeItems = items,
                    isNavigable = isNavigable,
                    onRecipeClicked = onRecipeClicked,
                )
                listScope.items(
                    count = items.size,
                    key = null,
                    contentType = ItemContentTypeLookup(NullContentKey, items),
                    itemContent = { index -> itemContent(this, index) }
                )
            }

            else -> {
                if (isNavigable) {
                    // The header takes the first list position, but the entry indexes passed to
                    // ListEntry still start at 0.
                    listScope.item { ListHeader() }
                }
                listScope.items(
                    count = items.size,
                    key = null,
                    contentType = ListEntryContentType(items),
                    itemContent = { index -> ListEntry(items, onRecipeClicked, index) }
                )
            }
        }
    }
}
