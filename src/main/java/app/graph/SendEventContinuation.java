package app.graph;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sends a single ShowFilters event carrying show and never suspends.
 */
public final class SendEventContinuation extends qb.SuspendLambda implements yb.Function2 {
    public final GraphViewModel viewModel;
    public final boolean show;

    public SendEventContinuation(GraphViewModel graphViewModel, boolean z, ob.Continuation continuation) {
        this.viewModel = graphViewModel;
        this.show = z;
        super(2, continuation);
    }

    @Override
    public final ob.Continuation create(Object obj, ob.Continuation continuation) {
        return new SendEventContinuation(this.viewModel, this.show, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendEventContinuation continuation = (SendEventContinuation) create((Qc.CoroutineScope) obj, (ob.Continuation) obj2);
        lb.Unit unit = lb.Unit.INSTANCE;
        // Runs the body at once with Unit and returns Unit, whatever the body produced.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume, so no event is sent in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.sendEvent(new ShowFilters(this.show));
        return lb.Unit.INSTANCE;
    }
}
