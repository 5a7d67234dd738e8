package com.jalrezo.masterapp.recipes.detail;

// Keeps the view model type and its class name for lazy key lookup.
public final class RecipeDetailJClassKeeper {
    static RecipeDetailViewModel keepFieldType;
    /**
     * Renaming or moving j means updating this string by hand.
     */
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel";
}
