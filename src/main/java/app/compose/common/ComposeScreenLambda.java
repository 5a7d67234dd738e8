/*
 * Re-calls BaseViewModelFragment.showScreen with the start index, end index and count it captured.
 * The changed value passed in is only unboxed, and the flags handed on come from changedFlags.
 */
package app.compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final int changedFlags;
    public final int count, endIndex, startIndex;

    public ComposeScreenLambda(int startIndex, int endIndex, int count, int changedFlags) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set first, so a changedFlags of 4 reaches updateChangedFlags as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BaseViewModelFragment.showScreen(this.startIndex, this.endIndex, this.count, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
