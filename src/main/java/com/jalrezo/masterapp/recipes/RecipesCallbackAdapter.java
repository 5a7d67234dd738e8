/*
 * Routes one Kotlin single-argument callback to one of two recipes view model actions, chosen by
 * an integer selector fixed at construction, so one class can stand in for several lambdas.
 */
package com.jalrezo.masterapp.recipes;

import app.brewing.project.Recipe;
import com.jalrezo.masterapp.enums.SortOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback adapter for the recipes view model; the selector picks the target.
 */
public final class RecipesCallbackAdapter implements Function1 {
    public final RecipesViewModel viewModel;
    public final int selector;

    public RecipesCallbackAdapter(RecipesViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        // Selector 0 casts the argument to Recipe, then ignores it, posts false to the
        // create-dialog flag and returns Unit. Any other selector casts the argument to SortOption
        // and returns the view model's recipes for that sort. A wrong argument type throws
        // ClassCastException.
        switch (selector) {
            case 0:
                Recipe recipe = (Recipe) o;
                viewModel.getShouldShowCreateDialog().postValue(false);
                return Unit.INSTANCE;
            default:
                return viewModel.recipesForSort((SortOption) o);
        }
    }
}
