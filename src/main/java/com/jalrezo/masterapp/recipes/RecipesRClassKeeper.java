package com.jalrezo.masterapp.recipes;

// Keeps the view model type and its class name for lazy key lookup.
public final class RecipesRClassKeeper {
    static RecipesViewModel keepFieldType;
    /**
     * Renaming or moving r means updating this string by hand.
     */
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.RecipesViewModel";
}
