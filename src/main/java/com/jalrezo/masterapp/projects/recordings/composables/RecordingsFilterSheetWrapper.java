package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u0_2;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2;
import lb.Unit;
import yb.Function2;

/**
 * Re-runs RecordingsFilterSheet with the arguments captured at construction. Only the composer is
 * taken from invoke.
 */
public final class RecordingsFilterSheetWrapper implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final yb.k_2 $onClosePressed;
    public final boolean $onSearchClicked;
    public final C4.p_2 $resetDataCallback;
    public final String $selectedTag;
    public final yb.a_2 $showBottomSheet;
    public final boolean $viewModelCollapsed;
    public final yb.k_2 $viewModelLazyListState;
    public final RecordingsViewModel2 $viewModelOnItemClick;

    public RecordingsFilterSheetWrapper(RecordingsViewModel2 viewModel, String selectedTag, C4.p_2 resetDataCallback, boolean onSearchClicked, yb.a_2 showBottomSheet, boolean viewModelCollapsed, yb.k_2 onClosePressed, yb.k_2 lazyListStateCallback, int changed, int changed1) {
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
        // The second invoke argument is ignored. The stored $changed is re-sent with bit 0 set
        // before updateChangedFlags, so 6 becomes 7.
        int updatedFlags = u0_2.updateChangedFlags(this.$changed | 1);
        yb.k_2 clickCallback = this.$viewModelLazyListState;
        int defaultFlags = this.$changed1;
        // Argument order must match RecordingsFilterSheet. $viewModelLazyListState goes eighth,
        // after $onClosePressed, and $changed1 goes last, unchanged.
        RecordingsFilterSheetKt.RecordingsFilterSheet(this.$viewModelOnItemClick, this.$selectedTag, this.$resetDataCallback, this.$onSearchClicked, this.$showBottomSheet, this.$viewModelCollapsed, this.$onClosePressed, clickCallback, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
