package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import com.jalrezo.masterapp.data.model.local.Recording;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;
import app.ble.coroutines.i1;
import kotlin.jvm.functions.Function2;
/**
 * Re-runs RecordingSettingsContent with the fourteen captured values. Only the composer and the
 * changed flags come from invoke.
 */
public final class RecordingsSettingsContent implements Function2 {
    public final C4.p_2 $onClosePressed;
    public final x5.b_2 $onMoveUpOneFromCurrentController;
    public final i1 $onMoveUpOneFromPreviousController;
    public final J5.h_2 $preferencesManager;
    public final UnitEnum $recording;
    public final boolean $selectedGravity;
    public final TiltColor $selectedTemperatureUnit;
    public final boolean $selectedTemperature;
    public final boolean $showBackToTop;
    public final int $showSearchField;
    public final androidx.compose.ui.Modifier $temperatureUnit;
    public final Recording $viewModel;
    public final int $viewModelBackToTopButtonVisible;
    public final int $viewModelCollapsed;

    /**
     * Field names do not match what they hold: $temperatureUnit keeps the modifier, $viewModel the
     * Recording and $recording the UnitEnum.
     */
    public RecordingsSettingsContent(androidx.compose.ui.Modifier modifier, Recording recording, C4.p_2 onClosePressed, J5.h_2 preferencesManager, i1 previousController, x5.b_2 currentController, boolean showBackToTop, UnitEnum unit, boolean selectedTemperature, TiltColor selectedTemperatureUnit, boolean selectedGravity, int backToTopButtonVisible, int collapsed, int showSearchField) {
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
        // changedObj must be an Integer; a null throws on unboxing.
        int changed = (Integer) changedObj;
        Recording recording = this.$viewModel;
        androidx.compose.ui.Modifier modifier = this.$temperatureUnit;
        // Arguments follow constructor order: modifier and recording lead, and the three int
        // values come last before the composer.
        return RecordingComposablesKt.RecordingSettingsContent(modifier, recording, this.$onClosePressed, this.$preferencesManager, this.$onMoveUpOneFromPreviousController, this.$onMoveUpOneFromCurrentController, this.$showBackToTop, this.$recording, this.$selectedTemperature, this.$selectedTemperatureUnit, this.$selectedGravity, this.$viewModelBackToTopButtonVisible, this.$viewModelCollapsed, this.$showSearchField, composer, changed);
    }
}
