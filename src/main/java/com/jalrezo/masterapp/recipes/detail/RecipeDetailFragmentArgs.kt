package com.jalrezo.masterapp.recipes.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.UUID

/** The recipe detail's argument (generated navigation args, written by hand): the recipe's id. */
data class RecipeDetailFragmentArgs(val id: UUID) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeDetailFragmentArgs {
            bundle.classLoader = RecipeDetailFragmentArgs::class.java.classLoader
            return RecipeDetailFragmentArgs(bundle.getSerializable("id") as UUID)
        }
    }
}
