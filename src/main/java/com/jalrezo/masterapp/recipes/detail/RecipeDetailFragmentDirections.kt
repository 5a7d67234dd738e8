/*
 * Builds the navigation action that opens a recipe's detail screen, carrying the recipe's id in
 * its arguments bundle.
 */
package com.jalrezo.masterapp.recipes.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.util.UUID

/** Generated navigation directions, written by hand: opens a recipe's detail. */
class RecipeDetailFragmentDirections private constructor() {
    private data class ActionOpenRecipeDetailFragment(val id: UUID) : NavDirections {
        override val actionId: Int get() = R.id.action_open_recipeDetailFragment
        /**
         * Stored under the key "id" as a Serializable, the same key and form that
         * RecipeDetailFragmentArgs.fromBundle reads back.
         */
        override val arguments: Bundle get() = Bundle().apply { putSerializable("id", id) }
    }

    companion object {
        fun actionOpenRecipeDetailFragment(id: UUID): NavDirections = ActionOpenRecipeDetailFragment(id)
    }
}
