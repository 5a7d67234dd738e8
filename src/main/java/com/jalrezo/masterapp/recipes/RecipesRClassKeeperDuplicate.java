package com.jalrezo.masterapp.recipes;

// Keeps the view model type and its class name for lazy key lookup.
public final class RecipesRClassKeeperDuplicate {
    static RecipesViewModel keepFieldType;
    /**
     * Must stay identical to the name in RecipesRClassKeeper.
     */
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.RecipesViewModel";
}
