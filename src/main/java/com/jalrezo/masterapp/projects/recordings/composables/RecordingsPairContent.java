package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.brewing.project.ProjectWithData;
import app.measure.core.MeasureUnitFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class RecordingsPairContent implements Function2 {
    // Selects which of the two composables this lambda restarts
    public final int $changed;
    public final ProjectWithData $measurement;
    public final MeasureUnitFactory $viewModel;
    public final int $recordingIndex;

    /**
     * $changed is the fourth parameter and only picks the variant. The third, $recordingIndex, holds
     * the changed flags for the call.
     */
    public RecordingsPairContent(ProjectWithData measurement, MeasureUnitFactory viewModel, int recordingIndex, int changed) {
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
                // Both receive the same two captured values and flags.
                RecordingsScreenKt.CorrectionFooterScope(this.$measurement, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$recordingIndex | 1));
                return Unit.INSTANCE;
            default:
                RecordingsScreenKt.CorrectionHeaderScope(this.$measurement, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$recordingIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
