/*
 * Serializable navigation destination that carries an optional style group string used when
 * choosing a style.
 */
package app.recipe.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.ChooseStyle")
internal data class ChooseStyle(val group: String?) : AddRecipeNavigation()
