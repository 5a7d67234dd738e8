/*
 * Coroutine body that sends a ShowFilters event carrying the stored show flag to the
 * GraphViewModel. create builds a new instance with the same view model and flag; the incoming
 * scope argument is not kept. invoke runs that instance once, and it never suspends.
 */
package app.graph;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendEventContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GraphViewModel viewModel;
    public final boolean show;

    public SendEventContinuation(GraphViewModel graphViewModel, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = graphViewModel;
        this.show = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SendEventContinuation(this.viewModel, this.show, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fresh instance from create does the work, so this receiver stays unchanged.
        SendEventContinuation continuation = (SendEventContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only for a failure result; invoke passes Unit, so it continues.
        ResultKt.throwOnFailure(obj);
        this.viewModel.sendEvent(new ShowFilters(this.show));
        return kotlin.Unit.INSTANCE;
    }
}
