/*
 * Calls BatchDetailFragment.CompRecordings again with two MutableState values and an Instrument.
 * Whatever the variant, the same call is made with the same captured values, and the flags get bit
 * 0 set and pass through updateChangedFlags.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.jalrezo.masterapp.data.model.remote.Instrument;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class DetailSectionLambda implements Function2 {
    public final int variant;
    public final BatchDetailFragment fragment;
    public final int flags;
    public final MutableState stateA;
    public final MutableState stateB;
    /**
     * Holds the Instrument passed as device, which goes third into CompRecordings.
     */
    public final Instrument request;

    /**
     * Argument order differs from the call: here device comes before flags and variant, while in
     * CompRecordings it comes just before composer.
     */
    public DetailSectionLambda(BatchDetailFragment batchDetailFragment, MutableState stateA, MutableState stateB, Instrument device, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchDetailFragment;
        this.stateA = stateA;
        this.stateB = stateB;
        this.request = device;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
                // For example, flags 0 give updateChangedFlags(1).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MutableState stateA = this.stateA;
                MutableState stateB = this.stateB;
                Instrument device = this.request;
                this.fragment.CompRecordings(stateA, stateB, device, composer, updatedFlags);
                return unit;
            // Any variant other than 0 takes this branch, which makes the same call as case 0.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int defaultIndex2 = BatchDetailFragment.DEFAULT_INDEX;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MutableState stateA2 = this.stateA;
                MutableState stateB2 = this.stateB;
                Instrument device2 = this.request;
                this.fragment.CompRecordings(stateA2, stateB2, device2, composer2, updatedFlags2);
                return unit;
        }
    }
}
