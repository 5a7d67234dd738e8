package app.compose;

import app.ble.queue.ProductOffer;

/**
 * Monthly counterpart of the yearly price handler. It takes one product offer per run, derives its
 * display price and sends either the monthly update or the generic error alert.
 */
public final class ErrorCheckCollector extends qb.SuspendLambda implements yb.Function2 {
    public Object argument;
    public final PaywallViewModel viewModel;
    public final Qc.E_2 scope;

    public ErrorCheckCollector(PaywallViewModel viewModel, Qc.E_2 scope, ob.Continuation delegate) {
        super(2, delegate);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final ob.Continuation create(Object obj, ob.Continuation continuation) {
        ErrorCheckCollector collector = new ErrorCheckCollector(this.viewModel, this.scope, continuation);
        collector.argument = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ob.Continuation delegate = (ob.Continuation) obj2;
        // A new instance per value keeps each run's argument separate. Whatever the body returns
        // is discarded in favour of Unit.
        ErrorCheckCollector errorCheckCollector = (ErrorCheckCollector) create((ProductOffer) obj, delegate);
        lb.Unit unit = lb.Unit.INSTANCE;
        errorCheckCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb.CoroutineSingletons coroutineSingletons = pb.CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.ResultKt.throwOnFailure(obj);
        ProductOffer productDetails = (ProductOffer) this.argument;
        PaywallViewModel paywallViewModel = this.viewModel;
        String displayPrice = PaywallViewModel.getDisplayPrice(paywallViewModel, productDetails);
        // Only a non-null price produces the monthly update. A null price sends the error alert
        // instead, never both.
        if (displayPrice != null) {
            paywallViewModel.sendEvent(new UpdateMonthly(displayPrice));
        } else {
            paywallViewModel.sendEvent(new ShowGenericErrorAlert(true));
        }
        return lb.Unit.INSTANCE;
    }
}
