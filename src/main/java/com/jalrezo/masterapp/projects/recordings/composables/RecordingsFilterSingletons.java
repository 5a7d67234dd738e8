package com.jalrezo.masterapp.projects.recordings.composables;

import C0.c_2;

/**
 * Each content lambda is wrapped once at class load, so every caller shares these two objects.
 */
public abstract class RecordingsFilterSingletons {
    public static final c_2 closeIconContent;
    public static final c_2 filterTitleContent;

    static {
        RecordingsFilterTitle recordingsFilterTitle = RecordingsFilterTitle.INSTANCE;
        filterTitleContent = new c_2(recordingsFilterTitle, -511283147, false);
        CloseIconButton closeIconButton = CloseIconButton.INSTANCE;
        closeIconContent = new c_2(closeIconButton, -171815468, false);
    }
}
