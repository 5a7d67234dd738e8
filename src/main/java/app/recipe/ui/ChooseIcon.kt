/*
 * Serializable navigation destination that carries the currently chosen icon name, which may be
 * null.
 */
package app.recipe.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.ChooseIcon")
internal data class ChooseIcon(val currentIconName: String?) : AddRecipeNavigation()
