package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.u0_2;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import core.Unit;
import functions.Function2;

/**
 * Variant 0 recomposes notes and any other variant recomposes readings. Both use the captured
 * state and flags.
 */
public final class DetailActionLambda implements Function2 {
    public final int variant;
    public final BatchDetailFragment fragment;
    public final int flags;
    public final b0_2 state;

    public DetailActionLambda(BatchDetailFragment batchDetailFragment, b0_2 state, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchDetailFragment;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        BatchDetailFragment batchDetailFragment = this.fragment;
        b0_2 state = this.state;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
        switch (variant) {
            case 0:
                // Bit 0 is forced on, so captured flags of 0 are passed as 1.
                batchDetailFragment.ComposeNotes(state, composer, u0_2.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                batchDetailFragment.ComposeReadings(state, composer, u0_2.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
