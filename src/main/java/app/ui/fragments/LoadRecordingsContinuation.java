package app.ui.fragments;

import Qc.E_2;
import Qc.G_2;

import androidx.lifecycle.w0_2;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;
import com.jalrezo.masterapp.projects.recordings.SelectedProjectRefreshJob;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2;

import lb.A_2;

import qb.i_2;

import yb.n_2;

public final class LoadRecordingsContinuation extends i_2 implements n_2 {

    public final InstrumentMeasurementsFragment fragment;

    public LoadRecordingsContinuation(InstrumentMeasurementsFragment fragment, ob.c_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ob.c_2 create(Object coroutineScope, ob.c_2 continuation) {
        return new LoadRecordingsContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A fresh instance runs each time. The invokeSuspend result is ignored, and unit is always
        // returned.
        LoadRecordingsContinuation instance = (LoadRecordingsContinuation) create((E_2) coroutineScope, (ob.c_2) continuation);
        A_2 unit = A_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 suspended = pb.a_2.COROUTINE_SUSPENDED;
        lb.n_2.throwOnFailure(result);

        InstrumentMeasurementsFragment target = fragment;
        RecordingsViewModel2 viewModel = target.getViewModel();
        // The project id comes from the current UI state at the time this runs.
        viewModel.projectId = ((RecordingsUiState) target.uiState.getValue()).projectId;
        viewModel.startTimestamp = null;
        viewModel.endTimestamp = null;
        // Fields are set before the job is built, so it starts with the new project and both
        // timestamps cleared.
        G_2.z(w0_2.k(viewModel), null, null,
                new SelectedProjectRefreshJob(viewModel, null), 3);

        return A_2.a;
    }
}
