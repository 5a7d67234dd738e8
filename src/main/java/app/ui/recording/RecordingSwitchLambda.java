/*
 * Picks one of the screen's section composables by mode. Each one takes only the captured scope
 * and the captured flags with bit 0 set. Several modes share a target: 2 and 3, 4 and 5, and 10
 * with every unlisted mode. So the mode number alone does not say which content appears. The
 * changed argument is unboxed and then ignored.
 */
package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class RecordingSwitchLambda implements Function2 {
    /**
     * Holds the changed bits from the caller. Each case sets bit 0 on a copy, so the final field
     * stays the same and repeated calls pass the same value.
     */
    public final int flags;
    public final int mode;
    public final AdditionalValuesScreenScope viewModel;

    public RecordingSwitchLambda(AdditionalValuesScreenScope additionalValuesScreenScope, int flags, int mode) {
        this.mode = mode;
        this.viewModel = additionalValuesScreenScope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            // Mode 0 draws additionalValuesContent from AdditionalValuesScreenKt. Modes 1 to 7
            // below all go to MeasureSettingsKt.
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdditionalValuesScreenKt.additionalValuesContent(this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showBrixInput(this.viewModel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Modes 2 and 3 both call showValueInput with the same arguments, so switching between
            // them changes nothing on screen.
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showValueInput(this.viewModel, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showValueInput(this.viewModel, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            // Modes 4 and 5 likewise both reach showTemperatureInput.
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showTemperatureInput(this.viewModel, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showTemperatureInput(this.viewModel, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            // Mode 6 draws showUnitInput and mode 7 draws showWortAlcoholCorrection.
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showUnitInput(this.viewModel, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showWortAlcoholCorrection(this.viewModel, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            // Mode 8 goes to NotesSectionKt and mode 9 to
            // RecordingsViewModel.drawRecordingContent.
            case 8:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NotesSectionKt.drawNotesSection(this.viewModel, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RecordingsViewModel.drawRecordingContent(this.viewModel, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            // Mode 10 and the default both call MeasureScreenKt.MeasureContent. So a mode of 11,
            // -1 or any other unlisted number draws the measure content instead of failing.
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureScreenKt.MeasureContent(this.viewModel, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureScreenKt.MeasureContent(this.viewModel, composer, updateChangedFlags12);
                return Unit.INSTANCE;
        }
    }
}
