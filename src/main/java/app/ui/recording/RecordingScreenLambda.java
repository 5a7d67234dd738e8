/*
 * Re-calls MeasureSettingsKt.showMeasurementCard with the captured scope and ProjectData, using
 * the captured flags with bit 0 set. The changed argument is unboxed but does not reach the call.
 */
package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.brewing.project.ProjectData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class RecordingScreenLambda implements Function2 {
    public final int flags;
    public final ProjectData item;
    public final int mode;
    public final AdditionalValuesScreenScope viewModel;

    public RecordingScreenLambda(AdditionalValuesScreenScope additionalValuesScreenScope, ProjectData projectData, int flags, int mode) {
        this.mode = mode;
        this.viewModel = additionalValuesScreenScope;
        this.item = projectData;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches make the same call with the same arguments, so mode 0 and any other mode,
        // say 1, draw the same card. A mode that needs different content has to add its own case
        // here.
        switch (mode) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showMeasurementCard(this.viewModel, this.item, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showMeasurementCard(this.viewModel, this.item, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
