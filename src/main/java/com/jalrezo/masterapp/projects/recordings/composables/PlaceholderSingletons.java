package com.jalrezo.masterapp.projects.recordings.composables;

import C0.c_2;

/**
 * FirstPlaceholder and SecondPlaceholder are wrapped once at class load, so each wrapper is shared
 * by all callers.
 */
public abstract class PlaceholderSingletons {
    public static final c_2 firstPlaceholderContent;
    public static final c_2 secondPlaceholderContent;

    static {
        PlaceholderLambda firstPlaceholder = PlaceholderLambda.FirstPlaceholder;
        firstPlaceholderContent = new c_2(firstPlaceholder, 76627978, false);
        PlaceholderLambda secondPlaceholder = PlaceholderLambda.SecondPlaceholder;
        secondPlaceholderContent = new c_2(secondPlaceholder, -1155036667, false);
    }
}
