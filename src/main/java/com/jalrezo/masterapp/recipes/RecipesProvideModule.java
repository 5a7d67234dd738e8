package com.jalrezo.masterapp.recipes;

/**
 * Key entry for the lazy class key map; always provides true.
 */
public final class RecipesProvideModule {
    /**
     * Private constructor, because the class only holds the static provide method.
     */
    private RecipesProvideModule() {
    }

    public static boolean provide() {
        return true;
    }
}
