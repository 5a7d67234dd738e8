package app.batch.detail;

import androidx.compose.runtime.b0_2;
import androidx.lifecycle.w0_2;

import app.brewing.project.EntryInfo;
import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

/**
 * Starts a device sync named after the project's instrument association, but only once the view
 * model has loaded its data.
 */
public final class BatchDetailLoadCoroutine extends qb.i_2 implements yb.n_2 {
    public final BatchDetailFragment fragment;
    public final b0_2 uiState;

    public BatchDetailLoadCoroutine(b0_2 mutableState, BatchDetailFragment batchDetailFragment, ob.c_2 continuation) {
        super(2, continuation);
        this.uiState = mutableState;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final ob.c_2 create(Object obj, ob.c_2 continuation) {
        return new BatchDetailLoadCoroutine(this.uiState, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchDetailLoadCoroutine) create((Qc.E_2) obj, (ob.c_2) obj2)).invokeSuspend(lb.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb.a_2 state = pb.a_2.COROUTINE_SUSPENDED;
        lb.n_2.throwOnFailure(obj);
        ProjectWithData projectWithData = (ProjectWithData) this.uiState.getValue();
        EntryInfo entryInfo;
        String name;
        // With no project or no association the name is null, and the sync still starts with that
        // null name.
        if (projectWithData != null && (entryInfo = projectWithData.findInstrumentAssociations()) != null) {
            name = entryInfo.name;
        } else {
            name = null;
        }
        BatchDetailViewModel viewModel = this.fragment.getViewModel();
        // This does not wait for loading. If dataLoaded is still false, nothing starts from this
        // run.
        if (viewModel.dataLoaded) {
            // The sync is launched with the view model's io dispatcher rather than the context of
            // this coroutine.
            Qc.G_2.z(w0_2.k(viewModel), viewModel.getIo(), null, new DeviceSyncCoroutine(name, viewModel, null), 2);
        }
        return lb.A_2.a;
    }
}
