/*
 * Restart lambda that calls BatchDetailFragment.CompAbvDialog again with the captured mutable
 * state, parent state and composer. Every classId, the default included, makes the same call.
 */
package app.batch.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchDetailContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks a switch branch. Branches 0, 1 and the default all pass the same arguments to
     * CompAbvDialog.
     */
    public final int classId;
    public final BatchDetailFragment fragment;
    public final MutableState mutableState;
    public final State parentState;
    /**
     * The caller's changed bitmask from the original call. It is adjusted before being handed back
     * to CompAbvDialog.
     */
    public final int changedFlags;

    public BatchDetailContentLambda(BatchDetailFragment batchDetailFragment, MutableState mutableState, State state, int changedFlags, int classId) {
        this.classId = classId;
        this.fragment = batchDetailFragment;
        this.mutableState = mutableState;
        this.parentState = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        State state = this.parentState;
        MutableState mutableState = this.mutableState;
        BatchDetailFragment batchDetailFragment = this.fragment;
        int i2 = this.changedFlags;
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed only for its cast. The recomposition uses the captured
        // flags instead.
        int i = BatchDetailFragment.DEFAULT_INDEX;
        switch (classId) {
            case 0: {
                // OR-ing 1 into the flags forces CompAbvDialog to run instead of skipping. For
                // example, captured flags of 6 become 7, and updateChangedFlags then adjusts them.
                batchDetailFragment.CompAbvDialog(mutableState, state, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            }
            case 1: {
                batchDetailFragment.CompAbvDialog(mutableState, state, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            }
            default: {
                batchDetailFragment.CompAbvDialog(mutableState, state, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            }
        }
    }
}
