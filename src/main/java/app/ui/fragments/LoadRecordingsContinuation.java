/*
 * Coroutine body that points a RecordingsViewModel2 at the fragment's current project and starts a
 * refresh. It copies the project id from the fragment's uiState and clears the start and end
 * timestamps. It then launches a SelectedProjectRefreshJob in the view model's scope and returns
 * Unit without waiting for that job.
 */
package app.ui.fragments;

import kotlinx.coroutines.CoroutineScope;


import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;
import com.jalrezo.masterapp.projects.recordings.SelectedProjectRefreshJob;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class LoadRecordingsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InstrumentMeasurementsFragment fragment;

    public LoadRecordingsContinuation(InstrumentMeasurementsFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance bound to the same fragment and the given continuation.
        return new LoadRecordingsContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs invokeSuspend directly on the new instance and returns Unit whatever it produced.
        LoadRecordingsContinuation instance = (LoadRecordingsContinuation) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the resumed result is a failure.
        kotlin.ResultKt.throwOnFailure(result);

        InstrumentMeasurementsFragment target = fragment;
        RecordingsViewModel2 viewModel = target.getViewModel();
        viewModel.setProjectId$masterapp(target.uiState.getValue().projectId);
        // These setters run before launch is called, so their values are in place when the job is
        // created.
        viewModel.setStartTimestamp(null);
        viewModel.setEndTimestamp(null);
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared,
        // not when this coroutine ends.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, c) -> new SelectedProjectRefreshJob(viewModel).run((kotlin.coroutines.Continuation) c));

        return Unit.INSTANCE;
    }
}
