/*
 * Re-calls one of two text composables in BaseViewModelFragment with the captured text and integer
 * value, and mode picks which one. The incoming changed argument is unboxed but does not feed the
 * call. The flags come from the captured field with bit 0 set.
 */
package app.compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int flags;
    public final int value;
    public final int mode;
    public final String text;

    public ComposeSwitchLambda(int value, int flags, int mode, String text) {
        this.mode = mode;
        this.value = value;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only mode 0 draws showTextValue. Every other mode, for example 1 or 7, falls to
        // showTextInput with the same arguments.
        switch (mode) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int value = this.value;
                BaseViewModelFragment.showTextValue(this.text, value, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int value2 = this.value;
                BaseViewModelFragment.showTextInput(this.text, value2, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
