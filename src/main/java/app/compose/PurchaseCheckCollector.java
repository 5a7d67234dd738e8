/*
 * Turns each ProductDetails value into a paywall event: when PaywallViewModel.getDisplayPrice
 * yields a price string it sends UpdateYearly with that string, otherwise it sends
 * ShowGenericErrorAlert(true). invoke makes a fresh copy through create holding the value, with
 * the view model and scope carried over, then runs its body synchronously and returns Unit.
 */
package app.compose;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseCheckCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    public final PaywallViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PurchaseCheckCollector(PaywallViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation delegate) {
        super(2, delegate);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PurchaseCheckCollector collector = new PurchaseCheckCollector(this.viewModel, this.scope, continuation);
        collector.argument = value;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation delegate = (kotlin.coroutines.Continuation) obj2;
        // A value that is not ProductDetails fails the cast with ClassCastException before any
        // copy exists.
        PurchaseCheckCollector purchaseCheckCollector = (PurchaseCheckCollector) create((ProductDetails) obj, delegate);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        purchaseCheckCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Set by create just before this body runs, so it is the value handed to invoke.
        ProductDetails productOffer = (ProductDetails) argument;
        PaywallViewModel viewModel = this.viewModel;
        String displayPrice = PaywallViewModel.getDisplayPrice(viewModel, productOffer);
        // Only a null price shows the error alert; every non-null string goes to UpdateYearly as
        // is.
        if (displayPrice != null) {
            viewModel.sendEvent(new UpdateYearly(displayPrice));
        } else {
            viewModel.sendEvent(new ShowGenericErrorAlert(true));
        }
        return kotlin.Unit.INSTANCE;
    }
}
