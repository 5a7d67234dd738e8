package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.u0_2;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import core.Unit;
import functions.Function2;

/**
 * Runs ComposeAttenuation again with both captured states. Both branches make the same call, so
 * variant has no effect.
 */
public final class DetailContentLambda implements Function2 {
    public final int variant;
    public final BatchDetailFragment fragment;
    public final int flags;
    public final b0_2 stateA;
    public final b0_2 stateB;

    public DetailContentLambda(BatchDetailFragment batchDetailFragment, b0_2 stateA, b0_2 stateB, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchDetailFragment;
        this.stateA = stateA;
        this.stateB = stateB;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        b0_2 stateA = this.stateA;
        BatchDetailFragment batchDetailFragment = this.fragment;
        b0_2 stateB = this.stateB;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
        switch (variant) {
            case 0:
                // Bit 0 is forced on before updateChangedFlags, so captured flags of 2 are passed
                // as 3.
                batchDetailFragment.ComposeAttenuation(stateA, stateB, composer, u0_2.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                batchDetailFragment.ComposeAttenuation(stateA, stateB, composer, u0_2.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
