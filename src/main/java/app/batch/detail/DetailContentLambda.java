/*
 * Calls BatchDetailFragment.CompState again with two MutableState values, in stateA then stateB
 * order. Both variant branches make the same call, with the stored flags given bit 0 and passed
 * through updateChangedFlags.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class DetailContentLambda implements Function2 {
    public final int variant;
    public final BatchDetailFragment fragment;
    /**
     * Flags from the original call. For example, 0 becomes 1 after the OR.
     */
    public final int flags;
    /**
     * Passed first to CompState. Swapping stateA and stateB in the constructor swaps them in the
     * call.
     */
    public final MutableState stateA;
    public final MutableState stateB;

    public DetailContentLambda(BatchDetailFragment batchDetailFragment, MutableState stateA, MutableState stateB, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchDetailFragment;
        this.stateA = stateA;
        this.stateB = stateB;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        MutableState stateA = this.stateA;
        BatchDetailFragment batchDetailFragment = this.fragment;
        MutableState stateB = this.stateB;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
        switch (variant) {
            case 0:
                batchDetailFragment.CompState(stateA, stateB, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                batchDetailFragment.CompState(stateA, stateB, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
