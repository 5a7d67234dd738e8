/*
 * Suspend block that reads the current ProjectWithData from the UI state and takes the instrument
 * id of its instrument association, if one exists. Only when the view model reports its data
 * loaded does it launch a DeviceSyncCoroutine with that id, in the view-model scope on the view
 * model's io context. It never suspends, so one invokeSuspend call completes it.
 */
package app.batch.detail;

import androidx.compose.runtime.MutableState;

import app.brewing.project.InstrumentAssociation;
import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchDetailLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BatchDetailFragment fragment;
    public final MutableState uiState;

    public BatchDetailLoadCoroutine(MutableState mutableState, BatchDetailFragment batchDetailFragment, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) form of invoke.
        super(2, continuation);
        this.uiState = mutableState;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start needs its own continuation, so create copies the captured state and fragment
        // into a new instance.
        return new BatchDetailLoadCoroutine(this.uiState, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The fresh instance starts at once with Unit as its
        // initial result.
        return ((BatchDetailLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        ProjectWithData projectWithData = (ProjectWithData) this.uiState.getValue();
        InstrumentAssociation entryInfo;
        String name;
        // name stays null when no project is loaded or it has no instrument association, and
        // DeviceSyncCoroutine then receives null.
        if (projectWithData != null && (entryInfo = projectWithData.findInstrumentAssociations()) != null) {
            name = entryInfo.getInstrumentId();
        } else {
            name = null;
        }
        BatchDetailViewModel viewModel = this.fragment.getViewModel();
        // Without loaded data no sync starts and the block just returns Unit.
        if (viewModel.getDataLoaded()) {
            // The launched job belongs to the view-model scope, so it runs past this block and is
            // cancelled when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceSyncCoroutine(name, viewModel, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
