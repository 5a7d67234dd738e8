/*
 * Packs four RecipeDetailFragment callbacks into one Function1 class. The selector fixed at
 * construction decides which handler gets the argument.
 */
package com.jalrezo.masterapp.recipes.detail;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeState;
import kotlin.Unit;
import events.DetailEvent;
import kotlin.jvm.functions.Function1;

/**
 * Callback adapter for RecipeDetailFragment; the selector picks the target.
 */
public final class RecipeDetailCallbackAdapter implements Function1 {
    public final RecipeDetailFragment fragment;
    public final int selector;

    public RecipeDetailCallbackAdapter(RecipeDetailFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // Selectors 0 to 2 pass a DetailEvent, a RecipeState or a Unit to the matching static
        // fragment handler. Any other value, such as 3, casts the argument to Recipe, discards it,
        // clears the edit-recipe dialog flag on the view model and returns Unit. A wrong argument
        // type throws ClassCastException.
        switch (selector) {
            case 0:
                return RecipeDetailFragment.onDetailEvent(fragment, (DetailEvent) o);
            case 1:
                return RecipeDetailFragment.onRecipeChanged(fragment, (RecipeState) o);
            case 2:
                return RecipeDetailFragment.onCloseRequested(fragment, (Unit) o);
            default:
                Recipe recipe = (Recipe) o;
                fragment.getViewModel().setShowEditRecipeDialog(false);
                return Unit.INSTANCE;
        }
    }
}
