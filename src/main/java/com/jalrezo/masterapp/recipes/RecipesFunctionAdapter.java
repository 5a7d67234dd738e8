/*
 * Sends one Function1 instance to one of two static RecipesFragment handlers, chosen by the
 * selector fixed at construction.
 */
package com.jalrezo.masterapp.recipes;

import app.brewing.project.RecipeState;
import kotlin.jvm.functions.Function1;

/**
 * Function adapter for RecipesFragment; the selector picks the target.
 */
public final class RecipesFunctionAdapter implements Function1 {
    public final RecipesFragment fragment;
    public final int selector;

    public RecipesFunctionAdapter(RecipesFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // Selector 0 expects a Long recipe count. Every other value, not just 1, expects a
        // RecipeState for a click. An argument of the wrong type throws ClassCastException.
        switch (selector) {
            case 0:
                return RecipesFragment.onRecipeCountChanged(fragment, (Long) o);
            default:
                return RecipesFragment.onRecipeClicked(fragment, (RecipeState) o);
        }
    }
}
