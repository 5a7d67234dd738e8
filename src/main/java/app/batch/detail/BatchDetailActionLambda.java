package app.batch.detail;

import app.brewing.project.ZenmeVanEntity;
import app.brewing.project.ProjectWithData;
import app.navigation.NavigationHandler;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.UUID;

/**
 * Click handler shared by the batch detail actions. classId 0 to 3 each pick one action, and any
 * other value opens the measure type dialog.
 */
public final class BatchDetailActionLambda implements kotlin.jvm.functions.Function0 {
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
                batchDetailFragment.observeMeasurements();
                return unit;
            }
            case 1: {
                int i = BatchDetailFragment.DEFAULT_INDEX;
                batchDetailFragment.openBatchEdit();
                return unit;
            }
            case 2: {
                int i = BatchDetailFragment.DEFAULT_INDEX;
                // The live data may have no value yet. In that case, or when the project has no
                // id, the click does nothing.
                ProjectWithData projectWithData = (ProjectWithData)
                        batchDetailFragment.getViewModel().projectDetailsLiveData.getValue();
                if (projectWithData != null) {
                    ZenmeVanEntity project = projectWithData.project;
                    UUID uUID = project.id;
                    if (uUID != null) {
                        NavigationHandler.navigate(batchDetailFragment, new RefractiveIndexMeasure68(uUID), null);
                    }
                }
                return unit;
            }
            case 3: {
                int i = BatchDetailFragment.DEFAULT_INDEX;
                // The id comes from the navigation arguments, so this action does not depend on
                // the project having loaded.
                UUID uUID = batchDetailFragment.getNavArgs().batchId;
                NavigationHandler.navigate(batchDetailFragment, new NavRequestSnapshot(uUID), null);
                return unit;
            }
            default:
                BatchDetailFragment.showMeasureTypeDialog(batchDetailFragment);
                return unit;
        }
    }
}
