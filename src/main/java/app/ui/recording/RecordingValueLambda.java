/*
 * Re-calls one of three composables with the captured value and enabled flag, and mode picks which
 * one. The choices are showDateTime, drawRecordingValue, or ToggleContent.display for every other
 * mode. Each call gets the captured flags with bit 0 set.
 */
package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import toggle.ToggleContent;

import kotlin.jvm.functions.Function2;
/**
 * The type of value depends on mode. Mode 0 expects an MutableState, mode 1 an
 * AdditionalValuesScreenScope, and any other mode a ComposableLambda. A mismatch throws
 * ClassCastException at the cast.
 */
public final class RecordingValueLambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int mode;
    public final Object value;

    /**
     * The caller must match value to mode. A mode 0 instance built with something other than a
     * MutableState fails only when invoke runs, not here.
     */
    public RecordingValueLambda(Object value, boolean enabled, int flags, int mode) {
        this.mode = mode;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Fixes mode at 2, which has no case of its own and so reaches the default
     * ToggleContent.display branch. Because value is typed as ComposableLambda here, the cast in
     * that branch succeeds.
     */
    public RecordingValueLambda(boolean enabled, ComposableLambda composableLambda, int flags) {
        this.mode = 2;
        this.enabled = enabled;
        this.value = composableLambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        // Each branch only null-checks changed, with getClass() or intValue(). Its value is not
        // passed on.
        Integer changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureSettingsKt.showDateTime((MutableState) this.value, this.enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RecordingsViewModel.drawRecordingValue((AdditionalValuesScreenScope) this.value, this.enabled, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ToggleContent.display(this.enabled, (ComposableLambda) this.value, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
