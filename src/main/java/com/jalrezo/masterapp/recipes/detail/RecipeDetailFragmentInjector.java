/*
 * Injection entry point; the generated component is cast to it to supply a RecipeDetailFragment's
 * dependencies.
 */
package com.jalrezo.masterapp.recipes.detail;

public interface RecipeDetailFragmentInjector {
    void injectRecipeDetailFragment(RecipeDetailFragment fragment);
}
