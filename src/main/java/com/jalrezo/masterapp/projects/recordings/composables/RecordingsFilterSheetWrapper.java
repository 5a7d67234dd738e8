/*
 * Holds the arguments of one RecordingsFilterSheet call, so that invoking it with a composer runs
 * the sheet again with the same values. On each run the changed flags are refreshed, and the
 * default mask goes through as captured.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class RecordingsFilterSheetWrapper implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final kotlin.jvm.functions.Function1 $onClosePressed;
    public final boolean $onSearchClicked;
    public final app.brewing.project.ProjectWithData $resetDataCallback;
    public final String $selectedTag;
    public final kotlin.jvm.functions.Function0 $showBottomSheet;
    public final boolean $viewModelCollapsed;
    public final kotlin.jvm.functions.Function1 $viewModelLazyListState;
    public final RecordingsViewModel2 $viewModelOnItemClick;

    /**
     * The two trailing ints are flag words, not sheet settings: changed becomes the sheet's
     * changed argument after OR 1 and updateChangedFlags, and changed1 becomes its final argument.
     */
    public RecordingsFilterSheetWrapper(RecordingsViewModel2 viewModel, String selectedTag, app.brewing.project.ProjectWithData resetDataCallback, boolean onSearchClicked, kotlin.jvm.functions.Function0 showBottomSheet, boolean viewModelCollapsed, kotlin.jvm.functions.Function1 onClosePressed, kotlin.jvm.functions.Function1 lazyListStateCallback, int changed, int changed1) {
        this.$viewModelOnItemClick = viewModel;
        this.$selectedTag = selectedTag;
        this.$resetDataCallback = resetDataCallback;
        this.$onSearchClicked = onSearchClicked;
        this.$showBottomSheet = showBottomSheet;
        this.$viewModelCollapsed = viewModelCollapsed;
        this.$onClosePressed = onClosePressed;
        this.$viewModelLazyListState = lazyListStateCallback;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // OR-ing 1 into the captured flags sets the lowest bit before updateChangedFlags adjusts
        // them; a captured 4, for example, goes in as 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // This Function1 comes from the constructor's lazyListStateCallback. The sheet takes two
        // Function1 values, so swapping this one with $onClosePressed would still compile and fail
        // silently.
        kotlin.jvm.functions.Function1 clickCallback = this.$viewModelLazyListState;
        int defaultFlags = this.$changed1;
        // Argument order must match RecordingsFilterSheet. $viewModelLazyListState goes eighth,
        // after $onClosePressed, and $changed1 (the default mask) goes last, unchanged.
        RecordingsFilterSheetKt.RecordingsFilterSheet(this.$viewModelOnItemClick, this.$selectedTag, this.$resetDataCallback, this.$onSearchClicked, this.$showBottomSheet, this.$viewModelCollapsed, this.$onClosePressed, clickCallback, composer, updatedFlags, defaultFlags);
        // The sheet's output goes into the composer; Unit is returned only because the Function2
        // contract needs a value.
        return Unit.INSTANCE;
    }
}
