package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
public final class RecordingsPairContent implements Function2 {
    // Selects which of the two composables this lambda restarts
    public final int $changed;
    public final C4.p_2 $measurement;
    public final J5.h_2 $viewModel;
    public final int $recordingIndex;

    /**
     * $changed is the fourth parameter and only picks the variant. The changed flags for the call
     * come from invoke.
     */
    public RecordingsPairContent(C4.p_2 measurement, J5.h_2 viewModel, int recordingIndex, int changed) {
        this.$changed = changed;
        this.$measurement = measurement;
        this.$viewModel = viewModel;
        this.$recordingIndex = recordingIndex;
    }

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.$changed;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        switch (variant) {
            case 0:
                // 0 restarts the footer, and every other value, not only 1, restarts the header.
                // Both receive the same three captured values.
                return RecordingsComposables.invokeCorrectionFooterScope(this.$measurement, this.$viewModel, this.$recordingIndex, composer, changed);
            default:
                return RecordingsComposables.invokeCorrectionHeaderScope(this.$measurement, this.$viewModel, this.$recordingIndex, composer, changed);
        }
    }
}
