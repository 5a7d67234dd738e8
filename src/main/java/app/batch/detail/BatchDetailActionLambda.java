/*
 * Zero-argument action bound to a BatchDetailFragment, whose behaviour classId picks. 0 shows all
 * measurements, 1 opens batch editing, 2 navigates with OpenCompletedAction for the loaded
 * project's id, and 3 navigates with OpenBatchAction for the project id in the navigation
 * arguments. Any other value opens the measure type dialog. Each branch returns Unit.
 */
package app.batch.detail;

import app.brewing.project.ZenmeVanEntity;
import app.brewing.project.ProjectWithData;
import navutil.NavigateSafelyKt;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.UUID;

public final class BatchDetailActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * This value picks the switch branch in invoke. Values other than 0 to 3, negatives included,
     * fall to the measure type dialog.
     */
    public final int classId;
    public final BatchDetailFragment fragment;

    public BatchDetailActionLambda(BatchDetailFragment batchDetailFragment, int classId) {
        this.classId = classId;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BatchDetailFragment batchDetailFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                int i = BatchDetailFragment.DEFAULT_INDEX;
                batchDetailFragment.showAllMeasurements();
                return unit;
            }
            case 1: {
                int i = BatchDetailFragment.DEFAULT_INDEX;
                batchDetailFragment.openBatchEdit();
                return unit;
            }
            case 2: {
                int i = BatchDetailFragment.DEFAULT_INDEX;
                // Case 2 reads the LiveData's current value once. If project details are not
                // loaded yet (null), or the project has no id, it returns without navigating.
                ProjectWithData projectWithData = (ProjectWithData)
                        batchDetailFragment.getViewModel().getProjectDetailsLiveData().getValue();
                if (projectWithData != null) {
                    ZenmeVanEntity project = projectWithData.getProject();
                    UUID uUID = project.getId();
                    if (uUID != null) {
                        NavigateSafelyKt.navigateSafely(batchDetailFragment, new OpenCompletedAction(uUID), null);
                    }
                }
                return unit;
            }
            case 3: {
                int i = BatchDetailFragment.DEFAULT_INDEX;
                // Case 3 takes the id from the fragment's navigation arguments, so it does not
                // depend on whether project details have loaded.
                UUID uUID = batchDetailFragment.getNavArgs().getProjectId();
                NavigateSafelyKt.navigateSafely(batchDetailFragment, new OpenBatchAction(uUID), null);
                return unit;
            }
            default:
                BatchDetailFragment.showMeasureTypeDialog(batchDetailFragment);
                return unit;
        }
    }
}
