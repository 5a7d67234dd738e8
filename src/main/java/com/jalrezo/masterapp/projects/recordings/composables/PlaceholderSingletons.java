/*
 * Wraps the two shared PlaceholderLambda instances, progress bar and progress circle, in
 * ComposableLambdaImpl objects. Each is built once when the class loads, with its own fixed
 * integer and tracked set to false.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
public abstract class PlaceholderSingletons {
    public static final ComposableLambdaImpl firstPlaceholderContent;
    public static final ComposableLambdaImpl secondPlaceholderContent;

    static {
        PlaceholderLambda firstPlaceholder = PlaceholderLambda.FirstPlaceholder;
        firstPlaceholderContent = new ComposableLambdaImpl(76627978, false, firstPlaceholder);
        PlaceholderLambda secondPlaceholder = PlaceholderLambda.SecondPlaceholder;
        secondPlaceholderContent = new ComposableLambdaImpl(-1155036667, false, secondPlaceholder);
    }
}
