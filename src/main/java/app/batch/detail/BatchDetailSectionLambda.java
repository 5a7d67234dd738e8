/*
 * Restart lambda that calls BatchDetailFragment.CompData again with the captured ProjectWithData,
 * optional id and changed value. Both branches of the classId switch make the same call.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchDetailSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * Passed unchanged as CompData's third argument. It does not go through updateChangedFlags.
     */
    public final int changed;
    /**
     * The changed bitmask for the restart. It is OR-ed with 1 and adjusted before reaching
     * CompData as its last argument.
     */
    public final int flags;
    public final BatchDetailFragment fragment;
    /**
     * May be null and is passed through without checks.
     */
    public final Integer optionalId;
    public final ProjectWithData uiState;

    public BatchDetailSectionLambda(BatchDetailFragment batchDetailFragment, ProjectWithData projectWithData, Integer num, int changed, int flags, int classId) {
        this.classId = classId;
        this.fragment = batchDetailFragment;
        this.uiState = projectWithData;
        this.optionalId = num;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i2 = this.flags;
        switch (this.classId) {
            case 0: {
                Composer obj3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = BatchDetailFragment.DEFAULT_INDEX;
                // For flags of 0, updateChangedFlags receives 1, so CompData runs rather than
                // skipping.
                int updated = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                this.fragment.CompData(this.uiState, this.optionalId, this.changed, obj3, updated);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i4 = BatchDetailFragment.DEFAULT_INDEX;
                int updated = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                this.fragment.CompData(this.uiState, this.optionalId, this.changed, composer, updated);
                return unit;
            }
        }
    }
}
