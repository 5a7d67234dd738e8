package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;
import app.ble.coroutines.i1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Re-runs RecordingsList with the captured values, plus the composer and changed flags from
 * invoke.
 */
public final class RecordingsListContent implements Function2 {
    public final androidx.compose.runtime.snapshots.SnapshotStateList $viewModel;
    public final J5.h_2 $settings;
    public final x5.b_2 $recordings;
    public final i1 $prefs;
    public final List $callback;
    public final C4.p_2 $listState;
    public final boolean $isSelectionMode;
    public final TiltColor $tiltColor;
    public final State $onItemClick;
    public final kotlin.jvm.functions.Function1 $unit;
    public final UnitEnum $theme;
    public final androidx.compose.ui.Modifier $navigator;
    public final int $width;
    public final int $height;
    public final int $flags;

    /**
     * $viewModel keeps the theme argument, $theme keeps the UnitEnum and $callback keeps the list.
     */
    public RecordingsListContent(J5.h_2 settings, i1 prefs, x5.b_2 recordings, List list, C4.p_2 listState, State onItemClick, kotlin.jvm.functions.Function1 unit, boolean isSelectionMode, TiltColor tiltColor, UnitEnum unitEnum, androidx.compose.runtime.snapshots.SnapshotStateList theme, androidx.compose.ui.Modifier modifier, int width, int height, int flags) {
        this.$settings = settings;
        this.$prefs = prefs;
        this.$recordings = recordings;
        this.$callback = list;
        this.$listState = listState;
        this.$onItemClick = onItemClick;
        this.$unit = unit;
        this.$isSelectionMode = isSelectionMode;
        this.$tiltColor = tiltColor;
        this.$theme = unitEnum;
        this.$viewModel = theme;
        this.$navigator = modifier;
        this.$width = width;
        this.$height = height;
        this.$flags = flags;
    }

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // changedObj must be an Integer; a null throws on unboxing.
        int changed = (Integer) changedObj;
        int height = this.$height;
        int flags = this.$flags;
        // Order must match the constructor: the androidx.compose.runtime.snapshots.SnapshotStateList value goes between the UnitEnum and the
        // modifier, followed by width, height and flags.
        return RecordingsComposables.RecordingsList(this.$settings, this.$prefs, this.$recordings, this.$callback, this.$listState, this.$onItemClick, this.$unit, this.$isSelectionMode, this.$tiltColor, this.$theme, this.$viewModel, this.$navigator, this.$width, height, flags, composer, changed);
    }
}
