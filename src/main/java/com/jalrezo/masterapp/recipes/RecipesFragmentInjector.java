/*
 * Injection entry point; the generated component is cast to it to fill a RecipesFragment's
 * dependencies.
 */
package com.jalrezo.masterapp.recipes;

public interface RecipesFragmentInjector {
    void injectRecipesFragment(RecipesFragment fragment);
}
