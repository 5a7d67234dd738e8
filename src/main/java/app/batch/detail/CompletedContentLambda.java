/*
 * Calls BatchCompletedFragment.showResults again for one captured ProjectWithData each time
 * Compose invokes it with a composer. Every variant value makes the same call with the same
 * arguments, including values outside 0 to 2.
 */
package app.batch.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class CompletedContentLambda implements Function2 {
    public final int variant;
    public final BatchCompletedFragment fragment;
    /**
     * Change flags captured from the original call. invoke sets bit 0 and passes the result
     * through updateChangedFlags before handing it to showResults.
     */
    public final int flags;
    public final ProjectWithData state;

    public CompletedContentLambda(BatchCompletedFragment batchCompletedFragment, ProjectWithData projectWithData, int flags, int variant) {
        this.variant = variant;
        this.fragment = batchCompletedFragment;
        this.state = projectWithData;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // For example, stored flags of 4 become 5 (binary 101) before they go through
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                this.fragment.showResults(this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                this.fragment.showResults(this.state, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                this.fragment.showResults(this.state, composer, updatedFlags3);
                return Unit.INSTANCE;
            default:
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                this.fragment.showResults(this.state, composer, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
