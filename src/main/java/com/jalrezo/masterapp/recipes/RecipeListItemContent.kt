/*
 * Draws one recipe row of a lazy list. The title is the recipe name and the subtitle comes from
 * recipeListItemSubtitle. The icon is the recipe's style icon, or the app's default icon when it
 * has none. Clicking the row calls onRecipeClicked with that recipe.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui2.ProjectListItem
import app.brewing.project.RecipeState
import styles.defaultStyleIcon
import utils.styleIconImage

internal class RecipeListItemContent(
    private val items: List<RecipeState>,
    private val recipeItems: List<RecipeState>,
    private val isNavigable: Boolean,
    private val onRecipeClicked: (RecipeState) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemPos: Int) {
        // Throws when itemPos is outside items.
        val item = items[itemPos]
        val title: String = item.recipe.name
        val context = LocalContext.current
        val subtitle: String = recipeListItemSubtitle(item, context)
        // A null styleIcon falls back to the name of the default style icon.
        val iconId: String = item.recipe.styleIcon ?: JalreZoApp.defaultStyleIcon().iconName
        val icon = styleIconImage(iconId, context)

        ProjectListItem(
            title = title,
            timeText = null,
            subtitle = subtitle,
            image = icon,
            isLastItem = item == recipeItems.lastOrNull(),
            isNavigable = isNavigable,
            isNewItem = false,
            showCheckbox = false,
            onProjectClicked = {
                onRecipeClicked(item)
            }
        )
    }
}
