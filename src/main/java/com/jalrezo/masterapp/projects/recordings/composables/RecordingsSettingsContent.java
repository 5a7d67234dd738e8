/*
 * Holds the arguments of one RecordingView call, so that invoking it with a composer draws that
 * row again. The first int is OR-ed with 1 and refreshed, the second refreshed, and the third
 * passed as is. Field names do not match their contents: $viewModel holds the Recording,
 * $temperatureUnit the Modifier, $recording the UnitEnum, and $showSearchField the third flag int.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import com.jalrezo.masterapp.data.model.local.Recording;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ble.coroutines.MeasurementSettingsRepository;
import app.brewing.project.ProjectWithData;
import app.measure.core.MeasureUnitFactory;
import fermentation.FermentationMethodsFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Re-runs RecordingView (a recordings row) with the eleven captured arguments and its captured
 * changed, changed1 and default flags. Only the composer comes from invoke.
 */
public final class RecordingsSettingsContent implements Function2 {
    public final ProjectWithData $onClosePressed;
    public final FermentationMethodsFactory $onMoveUpOneFromCurrentController;
    public final MeasurementSettingsRepository $onMoveUpOneFromPreviousController;
    public final MeasureUnitFactory $preferencesManager;
    public final UnitEnum $recording;
    public final boolean $selectedGravity;
    public final TiltColor $selectedTemperatureUnit;
    public final boolean $selectedTemperature;
    /**
     * $showBackToTop, $selectedTemperature and $selectedGravity are the three booleans, passed
     * seventh, ninth and eleventh; swapping two of them would still compile.
     */
    public final boolean $showBackToTop;
    public final int $showSearchField;
    public final androidx.compose.ui.Modifier $temperatureUnit;
    public final Recording $viewModel;
    public final int $viewModelBackToTopButtonVisible;
    public final int $viewModelCollapsed;

    /**
     * The constructor's order is RecordingView's order. Its last three ints map
     * backToTopButtonVisible to the first changed word, collapsed to the second and
     * showSearchField to the default mask.
     */
    public RecordingsSettingsContent(androidx.compose.ui.Modifier modifier, Recording recording, ProjectWithData onClosePressed, MeasureUnitFactory preferencesManager, MeasurementSettingsRepository previousController, FermentationMethodsFactory currentController, boolean showBackToTop, UnitEnum unit, boolean selectedTemperature, TiltColor selectedTemperatureUnit, boolean selectedGravity, int backToTopButtonVisible, int collapsed, int showSearchField) {
        this.$onClosePressed = onClosePressed;
        this.$preferencesManager = preferencesManager;
        this.$onMoveUpOneFromPreviousController = previousController;
        this.$onMoveUpOneFromCurrentController = currentController;
        this.$showBackToTop = showBackToTop;
        this.$recording = unit;
        this.$selectedTemperature = selectedTemperature;
        this.$selectedTemperatureUnit = selectedTemperatureUnit;
        this.$selectedGravity = selectedGravity;
        this.$viewModelBackToTopButtonVisible = backToTopButtonVisible;
        this.$viewModelCollapsed = collapsed;
        this.$showSearchField = showSearchField;
        this.$viewModel = recording;
        this.$temperatureUnit = modifier;
    }

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        Recording recording = this.$viewModel;
        androidx.compose.ui.Modifier modifier = this.$temperatureUnit;
        // Arguments follow constructor order: modifier and recording lead, and the three int
        // values come last after the composer.
        RecordingComposablesKt.RecordingView(modifier, recording, this.$onClosePressed, this.$preferencesManager, this.$onMoveUpOneFromPreviousController, this.$onMoveUpOneFromCurrentController, this.$showBackToTop, this.$recording, this.$selectedTemperature, this.$selectedTemperatureUnit, this.$selectedGravity, composer, RecomposeScopeImplKt.updateChangedFlags(this.$viewModelBackToTopButtonVisible | 1), RecomposeScopeImplKt.updateChangedFlags(this.$viewModelCollapsed), this.$showSearchField);
        return Unit.INSTANCE;
    }
}
