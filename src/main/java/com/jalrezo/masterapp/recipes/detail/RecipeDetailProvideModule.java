package com.jalrezo.masterapp.recipes.detail;

/**
 * Key entry for the lazy class key map; always provides true.
 */
public final class RecipeDetailProvideModule {
    /**
     * Private constructor, because the class only holds the static provide method.
     */
    private RecipeDetailProvideModule() {
    }

    public static boolean provide() {
        return true;
    }
}
