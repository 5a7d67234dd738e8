/*
 * Calls a BatchDetailFragment composable again with one MutableState: variant 0 runs CompNotes and
 * every other variant runs CompAbvReadings. Both calls pass the stored flags with bit 0 set, after
 * they go through updateChangedFlags.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class DetailActionLambda implements Function2 {
    public final int variant;
    public final BatchDetailFragment fragment;
    /**
     * Flags from the original call. For example, 8 becomes 9 after the OR with 1.
     */
    public final int flags;
    public final MutableState state;

    public DetailActionLambda(BatchDetailFragment batchDetailFragment, MutableState state, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchDetailFragment;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        BatchDetailFragment batchDetailFragment = this.fragment;
        MutableState state = this.state;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
        switch (variant) {
            case 0:
                batchDetailFragment.CompNotes(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // This is the default branch, so any variant other than 0, not only 1, lands on
            // CompAbvReadings.
            default:
                batchDetailFragment.CompAbvReadings(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
