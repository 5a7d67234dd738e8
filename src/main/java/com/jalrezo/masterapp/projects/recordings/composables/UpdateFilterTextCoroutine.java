/*
 * A suspend lambda with no suspension points. Each run checks the captured project, and if it is
 * present, writes the captured text to the view model and launches a separate recordings load in
 * the view model's scope on its io dispatcher. create copies the three captured values into a
 * fresh instance for a new completion, and invoke goes through create before running the body
 * once.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import kotlinx.coroutines.CoroutineScope;
import app.brewing.project.ProjectWithData;
import com.jalrezo.masterapp.projects.recordings.LoadRecordingsCoroutine;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
/**
 * Stores the sheet's text, the batch id, on the view model, then starts a LoadRecordingsCoroutine for it.
 */
public final class UpdateFilterTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectWithData $searchTag;
    public final RecordingsViewModel2 $viewModel;
    public final String $viewModelCollapsedChanged;

    public UpdateFilterTextCoroutine(ProjectWithData searchTag, RecordingsViewModel2 viewModel, String filterText, Continuation completion) {
        // Arity 2 matches the Function2 shape of a scope plus the completion.
        super(2, completion);
        this.$searchTag = searchTag;
        this.$viewModel = viewModel;
        this.$viewModelCollapsedChanged = filterText;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateFilterTextCoroutine(this.$searchTag, this.$viewModel, this.$viewModelCollapsedChanged, completion);
    }

    @Override // yb.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateFilterTextCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before any view model state changes.
        ResultKt.throwOnFailure(result);
        ProjectWithData project = this.$searchTag;
        // With a null project nothing is stored and nothing is launched; the coroutine just
        // returns Unit.
        if (project != null) {
            RecordingsViewModel2 viewModel = this.$viewModel;
            String text = this.$viewModelCollapsedChanged;
            // The project id is never null, because null text is stored as "". LoadRecordingsCoroutine
            // still receives the original, possibly null, text. The id is set before the load
            // starts.
            viewModel.setProjectId$masterapp(text == null ? "" : text);
            // The launch is not awaited: this coroutine finishes at once. The load belongs to
            // viewModelScope rather than the caller's scope, so cancelling the caller does not
            // stop it.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadRecordingsCoroutine(project, viewModel, text, null));
        }
        return Unit.INSTANCE;
    }
}
