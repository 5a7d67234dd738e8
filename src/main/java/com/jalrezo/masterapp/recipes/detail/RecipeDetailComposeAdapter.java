/*
 * Adapts six composable sections of the recipe detail screen to Compose's two-argument lambda
 * shape. The fragment, recipe state and position are bound at construction, and each call supplies
 * the Composer and an int. Every section function receives the same bound values plus those two
 * call arguments.
 */
package com.jalrezo.masterapp.recipes.detail;

import androidx.compose.runtime.Composer;
import app.brewing.project.RecipeState;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda adapter for RecipeDetailFragment; the selector picks the target.
 */
public final class RecipeDetailComposeAdapter implements Function2 {
    public final RecipeDetailFragment fragment;
    public final RecipeState recipeParam;
    public final int position;
    public final int selector;

    public RecipeDetailComposeAdapter(RecipeDetailFragment fragment, RecipeState recipeParam, int position, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.recipeParam = recipeParam;
        this.position = position;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Compose passes the Composer first and an Integer second. The Integer is unboxed before
        // dispatch, so a null second argument throws NullPointerException, and other types throw
        // ClassCastException.
        Composer composer = (Composer) o;
        int intValue = ((Integer) o1).intValue();
        // Selectors 0 to 4 render the header, info, ingredients, steps and notes. Any other value,
        // not only 5, renders the actions section.
        switch (selector) {
            case 0:
                return RecipeDetailFragment.recomposeRecipeHeader(fragment, recipeParam, position, composer, intValue);
            case 1:
                return RecipeDetailFragment.recomposeRecipeInfo(fragment, recipeParam, position, composer, intValue);
            case 2:
                return RecipeDetailFragment.recomposeRecipeIngredients(fragment, recipeParam, position, composer, intValue);
            case 3:
                return RecipeDetailFragment.recomposeRecipeSteps(fragment, recipeParam, position, composer, intValue);
            case 4:
                return RecipeDetailFragment.recomposeRecipeNotes(fragment, recipeParam, position, composer, intValue);
            default:
                return RecipeDetailFragment.recomposeRecipeActions(fragment, recipeParam, position, composer, intValue);
        }
    }
}
