package app.compose;

import app.viewmodel2.DataViewModel;

/**
 * Reacts to a nullable integer from the flow. Only null versus non-null matters here; the value
 * itself is not used.
 */
public final class IntegerEventSender extends qb.SuspendLambda implements yb.Function2 {
    public Object argument;
    public final PaywallViewModel viewModel;

    public IntegerEventSender(PaywallViewModel viewModel, ob.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ob.Continuation create(Object obj, ob.Continuation continuation) {
        IntegerEventSender sender = new IntegerEventSender(this.viewModel, continuation);
        sender.argument = obj;
        return sender;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        IntegerEventSender sender = (IntegerEventSender)this.create((Integer)obj, (ob.Continuation)object);
        lb.Unit unit = lb.Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        pb.CoroutineSingletons coroutineSingletons = pb.CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.ResultKt.throwOnFailure(object);
        Integer n2 = (Integer)this.argument;
        DataViewModel dataViewModel = this.viewModel;
        // For a non-null value, the loading state goes out before the alert, so this order is what
        // observers receive.
        if (n2 != null) {
            dataViewModel.sendEvent(new LoadingState());
        }
        // The alert is always sent: with true when a value arrived, with false for null.
        dataViewModel.sendEvent(new ShowPurchaseErrorAlert(n2 != null));
        return lb.Unit.INSTANCE;
    }
}
