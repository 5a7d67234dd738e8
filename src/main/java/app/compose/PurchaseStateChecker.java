package app.compose;

import app.viewmodel2.DataViewModel;

import java.util.List;

/**
 * Sends purchase confirmation for a non-empty purchase list, but only when the current state marks
 * the purchase as actively started by the user. An empty list sends nothing.
 */
public final class PurchaseStateChecker extends qb.SuspendLambda implements yb.Function2 {
    public Object argument;
    public final PaywallViewModel viewModel;

    public PurchaseStateChecker(PaywallViewModel viewModel, ob.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ob.Continuation create(Object obj, ob.Continuation continuation) {
        PurchaseStateChecker checker = new PurchaseStateChecker(this.viewModel, continuation);
        checker.argument = obj;
        return checker;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        PurchaseStateChecker checker = (PurchaseStateChecker)this.create((List)obj, (ob.Continuation)object);
        lb.Unit unit = lb.Unit.INSTANCE;
        checker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        pb.CoroutineSingletons coroutineSingletons = pb.CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.ResultKt.throwOnFailure(object);
        List purchases = (List)this.argument;
        if (!purchases.isEmpty()) {
            DataViewModel dataViewModel = this.viewModel;
            // State is read at each emission, not at creation, so a flag set after the flow
            // started still counts.
            if (((State)dataViewModel.getState().getValue()).userActivelyPurchased) {
                dataViewModel.sendEvent(PurchaseConfirmed.INSTANCE);
            }
        }
        return lb.Unit.INSTANCE;
    }
}
