package app.batch.detail;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.u0_2;
import androidx.compose.runtime.v1_2;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

/**
 * Restart callback for ComposeAbv that keeps the arguments of the first call so a recomposition
 * can repeat it. classId picks the branch, and every branch makes the same call.
 */
public final class BatchDetailContentLambda implements yb.n_2 {
    public final int classId;
    public final BatchDetailFragment fragment;
    public final b0_2 mutableState;
    public final v1_2 parentState;
    public final int changedFlags;

    public BatchDetailContentLambda(BatchDetailFragment batchDetailFragment, b0_2 mutableState, v1_2 state, int changedFlags, int classId) {
        this.classId = classId;
        this.fragment = batchDetailFragment;
        this.mutableState = mutableState;
        this.parentState = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lb.A_2 unit = lb.A_2.a;
        v1_2 state = this.parentState;
        b0_2 mutableState = this.mutableState;
        BatchDetailFragment batchDetailFragment = this.fragment;
        int i2 = this.changedFlags;
        int classId = this.classId;
        // The first argument is the composer. The second is unboxed but not used; only the stored
        // flags are passed on.
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        int i = BatchDetailFragment.DEFAULT_INDEX;
        switch (classId) {
            case 0: {
                // Setting the lowest bit of the stored flags is how Compose marks the restarted
                // call as forced to recompose.
                batchDetailFragment.ComposeAbv(mutableState, state, composer, u0_2.updateChangedFlags(i2 | 1));
                return unit;
            }
            case 1: {
                batchDetailFragment.ComposeAbv(mutableState, state, composer, u0_2.updateChangedFlags(i2 | 1));
                return unit;
            }
            default: {
                batchDetailFragment.ComposeAbv(mutableState, state, composer, u0_2.updateChangedFlags(i2 | 1));
                return unit;
            }
        }
    }
}
