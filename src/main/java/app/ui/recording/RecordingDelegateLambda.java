/*
 * Re-calls AdditionalValuesScreenKt.addTypeButton with all seven captured values: the scope, three
 * integer positions, the two MutableState values and the flags. The only value computed here is
 * the flags, which get bit 0 set before updateChangedFlags.
 */
package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class RecordingDelegateLambda implements Function2 {
    public final int count;
    public final int endIndex;
    public final int flags;
    public final MutableState label;
    public final int startIndex;
    public final MutableState text;
    public final AdditionalValuesScreenScope viewModel;

    public RecordingDelegateLambda(AdditionalValuesScreenScope additionalValuesScreenScope, int startIndex, int endIndex, int count, MutableState text, MutableState label, int flags) {
        this.viewModel = additionalValuesScreenScope;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.count = count;
        this.text = text;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AdditionalValuesScreenKt.addTypeButton(this.viewModel, this.startIndex, this.endIndex, this.count, this.text, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
