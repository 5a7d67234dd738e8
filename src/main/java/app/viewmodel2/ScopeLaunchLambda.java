package app.viewmodel2;

import androidx.lifecycle.w0_2;

import continuations.Continuation;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import stdlib.ResultChecks;
import kotlin.Unit;

/**
 * Coroutine body that starts the initial data load in the scope from w0_2.k(viewModel) and
 * finishes without waiting for it.
 */
public final class ScopeLaunchLambda extends ContinuationImpl implements Function2 {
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
        // The receiver must be a FlowCollector; any other type fails the cast.
        return ((ScopeLaunchLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Returns right after launching; this body never suspends.
        CoroutineLauncher.launch(w0_2.k(viewModel), null, null, new InitialDataLoader(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
