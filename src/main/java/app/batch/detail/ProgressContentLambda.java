/*
 * Calls BatchDetailFragment.CompOverview again with the captured BatchDetailViewModel and
 * ProjectWithData. The two branches differ only in layout: each makes the same call with the
 * stored flags given bit 0 and passed through updateChangedFlags.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class ProgressContentLambda implements Function2 {
    public final int variant;
    public final BatchDetailFragment fragment;
    public final int flags;
    /**
     * Holds the BatchDetailViewModel, which goes first into CompOverview.
     */
    public final BatchDetailViewModel repository;
    /**
     * The ProjectWithData passed second. This final field keeps the value given at construction,
     * so a newer project needs a new lambda.
     */
    public final ProjectWithData state;

    public ProgressContentLambda(BatchDetailFragment batchDetailFragment, BatchDetailViewModel batchDetailViewModel, ProjectWithData projectWithData, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchDetailFragment;
        this.repository = batchDetailViewModel;
        this.state = projectWithData;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        ProjectWithData projectWithData = this.state;
        BatchDetailViewModel batchDetailViewModel = this.repository;
        BatchDetailFragment batchDetailFragment = this.fragment;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
        switch (variant) {
            case 0:
                // With stored flags of 2, this passes updateChangedFlags(3).
                batchDetailFragment.CompOverview(batchDetailViewModel, projectWithData, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                batchDetailFragment.CompOverview(batchDetailViewModel, projectWithData, composer, updatedFlags);
                return unit;
        }
    }
}
