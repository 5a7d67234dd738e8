package app.brewing.project

import com.jalrezo.masterapp.data.model.local.Style

/** A recipe with its style (by `styleName`) and the projects brewed from it (by `recipeId`). */
data class RecipeState(
    val recipe: Recipe,
    val style: Style?,
    val projects: List<ZenmeVanEntity>,
) {
    /** The batches brewed from the recipe that aren't deleted. */
    val usableProjects: List<ZenmeVanEntity> get() = projects.filter { !it.isDeleted }
}
