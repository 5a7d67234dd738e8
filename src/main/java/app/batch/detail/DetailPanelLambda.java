/*
 * Calls one of two BatchDetailFragment composables again with a read-only State: variants 0, 1 and
 * 2 call CompMeasurementGraph, while 3, 4 and every other value call CompId. Each call receives
 * the stored flags with bit 0 set, after they pass through updateChangedFlags.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class DetailPanelLambda implements Function2 {
    public final int variant;
    public final BatchDetailFragment fragment;
    /**
     * Change flags captured together with the state.
     */
    public final int flags;
    /**
     * Declared as State rather than MutableState, so this lambda can only pass the state on.
     */
    public final State state;

    public DetailPanelLambda(BatchDetailFragment batchDetailFragment, State state, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchDetailFragment;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        BatchDetailFragment batchDetailFragment = this.fragment;
        State state = this.state;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
        // Worked case: variant 2 with flags 6 calls CompMeasurementGraph with
        // updateChangedFlags(7), while variant 5 falls to the default and calls CompId.
        switch (variant) {
            case 0:
                batchDetailFragment.CompMeasurementGraph(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                batchDetailFragment.CompMeasurementGraph(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 2:
                batchDetailFragment.CompMeasurementGraph(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 3:
                batchDetailFragment.CompId(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 4:
                batchDetailFragment.CompId(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Negative variants also end up here.
            default:
                batchDetailFragment.CompId(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
