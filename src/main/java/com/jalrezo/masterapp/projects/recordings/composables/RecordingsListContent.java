package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v1_2;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;
import app.ble.coroutines.i1;
import yb.Function2;

import java.util.List;

/**
 * Re-runs RecordingsList with the captured values, plus the composer and changed flags from
 * invoke.
 */
public final class RecordingsListContent implements Function2 {
    public final F0.y_2 $viewModel;
    public final J5.h_2 $settings;
    public final x5.b_2 $recordings;
    public final i1 $prefs;
    public final List $callback;
    public final C4.p_2 $listState;
    public final boolean $isSelectionMode;
    public final TiltColor $tiltColor;
    public final v1_2 $onItemClick;
    public final yb.k_2 $unit;
    public final UnitEnum $theme;
    public final H0.r_2 $navigator;
    public final int $width;
    public final int $height;
    public final int $flags;

    /**
     * $viewModel keeps the theme argument, $theme keeps the UnitEnum and $callback keeps the list.
     */
    public RecordingsListContent(J5.h_2 settings, i1 prefs, x5.b_2 recordings, List list, C4.p_2 listState, v1_2 onItemClick, yb.k_2 unit, boolean isSelectionMode, TiltColor tiltColor, UnitEnum unitEnum, F0.y_2 theme, H0.r_2 modifier, int width, int height, int flags) {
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
        // Order must match the constructor: the F0.y_2 value goes between the UnitEnum and the
        // modifier, followed by width, height and flags.
        return RecordingsComposables.RecordingsList(this.$settings, this.$prefs, this.$recordings, this.$callback, this.$listState, this.$onItemClick, this.$unit, this.$isSelectionMode, this.$tiltColor, this.$theme, this.$viewModel, this.$navigator, this.$width, height, flags, composer, changed);
    }
}
