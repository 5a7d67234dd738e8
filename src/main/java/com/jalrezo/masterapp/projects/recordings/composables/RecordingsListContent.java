/*
 * Stores twelve values and three flag ints for one RecordingsList call, and each invoke replays
 * that call with the composer it receives. The first flag word is OR-ed with 1 and refreshed, the
 * second only refreshed, and the default mask passed as captured. Go by the constructor, not the
 * field names, to see what each field carries: $viewModel holds the SnapshotStateList and $theme
 * the UnitEnum.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ble.coroutines.MeasurementSettingsRepository;
import app.brewing.project.ProjectWithData;
import app.measure.core.MeasureUnitFactory;
import fermentation.FermentationMethodsFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Re-runs RecordingsList with the captured values and flags, plus the composer from invoke.
 */
public final class RecordingsListContent implements Function2 {
    /**
     * Filled from the constructor's theme parameter and passed eleventh to RecordingsList, just
     * before the Modifier.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList $viewModel;
    public final MeasureUnitFactory $settings;
    public final FermentationMethodsFactory $recordings;
    public final MeasurementSettingsRepository $prefs;
    public final List $callback;
    public final ProjectWithData $listState;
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
     * width, height and flags are flag words, not sizes: width becomes the first changed word,
     * height the second, and flags the default mask.
     */
    public RecordingsListContent(MeasureUnitFactory settings, MeasurementSettingsRepository prefs, FermentationMethodsFactory recordings, List list, ProjectWithData listState, State onItemClick, kotlin.jvm.functions.Function1 unit, boolean isSelectionMode, TiltColor tiltColor, UnitEnum unitEnum, androidx.compose.runtime.snapshots.SnapshotStateList theme, androidx.compose.ui.Modifier modifier, int width, int height, int flags) {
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
        int changed = (Integer) changedObj;
        int height = this.$height;
        int flags = this.$flags;
        // Order must match the constructor: the androidx.compose.runtime.snapshots.SnapshotStateList value goes between the UnitEnum and the
        // modifier; width, height and flags (changed, changed1, default) follow the composer.
        RecordingsScreenKt.RecordingsList(this.$settings, this.$prefs, this.$recordings, this.$callback, this.$listState, this.$onItemClick, this.$unit, this.$isSelectionMode, this.$tiltColor, this.$theme, this.$viewModel, this.$navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.$width | 1), RecomposeScopeImplKt.updateChangedFlags(height), flags);
        return Unit.INSTANCE;
    }
}
