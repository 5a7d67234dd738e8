package listentries

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.brewing.project.RecipeState
import app.ui2.ProjectListItem
import com.jalrezo.masterapp.recipes.recipeListItemSubtitle

/**
 * One row of a recipe list under its header (written from its caller, RecipeListContent kind 1): the
 * recipe's name and subtitle; a tap hands the recipe on.
 */
@Composable
fun ListEntry(items: List<RecipeState>, onRecipeClicked: (RecipeState) -> Unit, index: Int) {
    val item = items[index]
    ProjectListItem(item.recipe.name, null, recipeListItemSubtitle(item, LocalContext.current), null,
        index == items.lastIndex, true, false, false) { onRecipeClicked(item) }
}

/** The content type of a recipe list's rows: one type for all (RecipeListContent kind 1). */
class ListEntryContentType(private val items: List<RecipeState>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
