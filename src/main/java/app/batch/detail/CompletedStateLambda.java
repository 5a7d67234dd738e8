/*
 * Calls one of two BatchCompletedFragment composables again with a single MutableState: variant 0
 * calls showRateRow and any other value calls showNotes. Before each call, the stored flags get
 * bit 0 set and pass through updateChangedFlags.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class CompletedStateLambda implements Function2 {
    public final int variant;
    public final BatchCompletedFragment fragment;
    /**
     * Change flags from the original call. For example, 2 becomes 3 after the OR with 1.
     */
    public final int flags;
    public final MutableState state;

    public CompletedStateLambda(BatchCompletedFragment batchCompletedFragment, MutableState state, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchCompletedFragment;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        BatchCompletedFragment batchCompletedFragment = this.fragment;
        // Only 0 is matched explicitly, so variants such as 1 or -1 all reach showNotes.
        switch (variant) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                batchCompletedFragment.showRateRow(this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                batchCompletedFragment.showNotes(this.state, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
