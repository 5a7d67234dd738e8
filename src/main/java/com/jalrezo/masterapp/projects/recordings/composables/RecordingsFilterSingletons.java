/*
 * Builds, once at class load, the composable lambdas for the filter sheet's title and close icon.
 * It wraps the shared RecordingsFilterTitle and CloseIconButton instances in ComposableLambdaImpl,
 * each with a fixed integer and tracked set to false.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
public abstract class RecordingsFilterSingletons {
    public static final ComposableLambdaImpl closeIconContent;
    public static final ComposableLambdaImpl filterTitleContent;

    static {
        RecordingsFilterTitle recordingsFilterTitle = RecordingsFilterTitle.INSTANCE;
        filterTitleContent = new ComposableLambdaImpl(-511283147, false, recordingsFilterTitle);
        CloseIconButton closeIconButton = CloseIconButton.INSTANCE;
        closeIconContent = new ComposableLambdaImpl(-171815468, false, closeIconButton);
    }
}
