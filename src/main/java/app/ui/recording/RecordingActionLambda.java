/*
 * Re-calls one of four dialog composables with the captured scope and the two MutableState values,
 * and mode picks which one. The captured flags are passed on with bit 0 set. Modes 0 and 1 go to
 * AdditionalValuesScreenKt; mode 2 and all higher modes go to RecordingsViewModel. The changed
 * argument only has to be a non-null Integer, and its value does not reach the call.
 */
package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class RecordingActionLambda implements Function2 {
    public final int flags;
    public final MutableState labelState;
    public final int mode;
    public final AdditionalValuesScreenScope viewModel;
    public final MutableState textState;

    public RecordingActionLambda(int flags, int mode, MutableState textState, MutableState labelState, AdditionalValuesScreenScope additionalValuesScreenScope) {
        this.mode = mode;
        this.viewModel = additionalValuesScreenScope;
        this.textState = textState;
        this.labelState = labelState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        // This is a cast without unboxing. Each branch then calls getClass() or intValue(), and
        // either one throws NullPointerException when changed is null.
        Integer changed = (Integer) changedArg;
        switch (mode) {
            // Mode 0 calls valueInputDialog. Mode 1 below calls deleteValueAlert with the same
            // three inputs.
            case 0:
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MutableState mutableState = this.textState;
                MutableState mutableState2 = this.labelState;
                AdditionalValuesScreenKt.valueInputDialog(this.viewModel, mutableState, mutableState2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdditionalValuesScreenKt.deleteValueAlert(this.viewModel, this.textState, this.labelState, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Mode 2 calls showRecordingDialog. Any mode other than 0, 1 or 2, for example 3,
            // falls to showRecordingAlert.
            case 2:
                changed.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RecordingsViewModel.showRecordingDialog(this.viewModel, this.textState, this.labelState, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MutableState mutableState3 = this.textState;
                MutableState mutableState4 = this.labelState;
                RecordingsViewModel.showRecordingAlert(this.viewModel, mutableState3, mutableState4, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
