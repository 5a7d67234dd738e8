/*
 * Restart lambda for two fragment composables. classId 0 calls CompAddReadingButton again, and any
 * other value calls CompMeasureItem, each with the captured changed flags forced.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchDetailOverlayLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * The caller's changed bitmask. OR-ing 1 forces the called composable to run; for example, 4
     * becomes 5 before updateChangedFlags.
     */
    public final int changed;
    public final BatchDetailFragment fragment;

    public BatchDetailOverlayLambda(BatchDetailFragment batchDetailFragment, int changed, int classId) {
        this.classId = classId;
        this.fragment = batchDetailFragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BatchDetailFragment batchDetailFragment = this.fragment;
        int i2 = this.changed;
        int classId = this.classId;
        // Only the composer is used. The second Integer argument is unboxed and dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0: {
                int i3 = BatchDetailFragment.DEFAULT_INDEX;
                batchDetailFragment.CompAddReadingButton(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            }
            default: {
                int i4 = BatchDetailFragment.DEFAULT_INDEX;
                batchDetailFragment.CompMeasureItem(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            }
        }
    }
}
