package com.jalrezo.masterapp.projects.recordings.composables;

import kotlinx.coroutines.CoroutineScope;
import Qc.G_2;
import com.jalrezo.masterapp.projects.recordings.LoadRecordingsCoroutine;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
/**
 * Stores the filter text on the view model, then starts a LoadRecordingsCoroutine for it.
 */
public final class UpdateFilterTextCoroutine extends SuspendLambda implements Function2 {
    public final C4.p_2 $searchTag;
    public final RecordingsViewModel2 $viewModel;
    public final String $viewModelCollapsedChanged;

    public UpdateFilterTextCoroutine(C4.p_2 searchTag, RecordingsViewModel2 viewModel, String filterText, Continuation completion) {
        super(2, completion);
        this.$searchTag = searchTag;
        this.$viewModel = viewModel;
        this.$viewModelCollapsedChanged = filterText;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets a fresh instance that holds the same three captured values.
        return new UpdateFilterTextCoroutine(this.$searchTag, this.$viewModel, this.$viewModelCollapsedChanged, completion);
    }

    @Override // yb.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateFilterTextCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state changes.
        ResultKt.throwOnFailure(result);
        C4.p_2 project = this.$searchTag;
        // When $searchTag is null, nothing is stored and no load starts.
        if (project != null) {
            RecordingsViewModel2 viewModel = this.$viewModel;
            String text = this.$viewModelCollapsedChanged;
            // filterText is never null, because null text is stored as "". LoadRecordingsCoroutine
            // still receives the original, possibly null, text. filterText is set before the load
            // starts.
            viewModel.filterText = text == null ? "" : text;
            G_2.z(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getIo(), null, new LoadRecordingsCoroutine(project, viewModel, text, null), 2);
        }
        return Unit.INSTANCE;
    }
}
