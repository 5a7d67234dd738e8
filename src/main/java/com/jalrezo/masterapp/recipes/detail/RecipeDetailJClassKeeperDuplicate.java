package com.jalrezo.masterapp.recipes.detail;

// Keeps the view model type and its class name for lazy key lookup.
public final class RecipeDetailJClassKeeperDuplicate {
    static RecipeDetailViewModel keepFieldType;
    /**
     * Must stay identical to the name in RecipeDetailJClassKeeper.
     */
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel";
}
