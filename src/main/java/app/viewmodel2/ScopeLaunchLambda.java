/*
 * Each run makes a fresh instance through create, then launches an InitialDataLoader job in the
 * view model scope with the default start mode. The launch returns at once, and the load keeps
 * going until the view model is cleared.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that starts the initial data load in the scope from the view model's scope and
 * finishes without waiting for it.
 */
public final class ScopeLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataViewModel viewModel;

    public ScopeLaunchLambda(DataViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScopeLaunchLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to FlowCollector only for the call to create, which ignores
        // it.
        return ((ScopeLaunchLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loader belongs to the view model scope, not to the calling coroutine, so cancelling
        // the caller does not cancel the load; the default start schedules it right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialDataLoader(viewModel));
        return Unit.INSTANCE;
    }
}
