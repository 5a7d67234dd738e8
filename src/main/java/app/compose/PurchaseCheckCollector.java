package app.compose;

import app.ble.queue.ProductOffer;

/**
 * Handles one emitted product offer. A derived display price becomes the yearly price update;
 * otherwise the generic error alert is raised. The body never suspends.
 */
public final class PurchaseCheckCollector extends qb.SuspendLambda implements yb.Function2 {
    public Object argument;
    public final PaywallViewModel viewModel;
    public final Qc.E_2 scope;

    public PurchaseCheckCollector(PaywallViewModel viewModel, Qc.E_2 scope, ob.Continuation delegate) {
        super(2, delegate);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final ob.Continuation create(Object value, ob.Continuation continuation) {
        PurchaseCheckCollector collector = new PurchaseCheckCollector(this.viewModel, this.scope, continuation);
        collector.argument = value;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ob.Continuation delegate = (ob.Continuation) obj2;
        // A fresh instance is created per value, so each run reads its own argument. The result of
        // the body is ignored and Unit is always returned.
        PurchaseCheckCollector purchaseCheckCollector = (PurchaseCheckCollector) create((ProductOffer) obj, delegate);
        lb.Unit unit = lb.Unit.INSTANCE;
        purchaseCheckCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb.CoroutineSingletons coroutineSingletons = pb.CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.ResultKt.throwOnFailure(obj);
        ProductOffer productOffer = (ProductOffer) argument;
        PaywallViewModel viewModel = this.viewModel;
        String displayPrice = PaywallViewModel.getDisplayPrice(viewModel, productOffer);
        // A null price means the offer cannot be shown, so the error alert replaces the yearly
        // update rather than accompanying it.
        if (displayPrice != null) {
            viewModel.sendEvent(new UpdateYearly(displayPrice));
        } else {
            viewModel.sendEvent(new ShowGenericErrorAlert(true));
        }
        return lb.Unit.INSTANCE;
    }
}
