/*
 * Turns each ProductDetails value into a paywall event: when PaywallViewModel.getDisplayPrice
 * yields a price string it sends UpdateMonthly with that string, otherwise it sends
 * ShowGenericErrorAlert(true). invoke makes a fresh copy through create holding the value, with
 * the view model and scope passed on, then runs the body synchronously and returns Unit.
 */
package app.compose;

import com.android.billingclient.api.ProductDetails;

public final class ErrorCheckCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    public final PaywallViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ErrorCheckCollector(PaywallViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation delegate) {
        super(2, delegate);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ErrorCheckCollector collector = new ErrorCheckCollector(this.viewModel, this.scope, continuation);
        collector.argument = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation delegate = (kotlin.coroutines.Continuation) obj2;
        // The cast means a value of any other type fails with ClassCastException before a copy is
        // made.
        ErrorCheckCollector errorCheckCollector = (ErrorCheckCollector) create((ProductDetails) obj, delegate);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        errorCheckCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The argument was stored by create just before invokeSuspend runs, so it is always the
        // value passed to invoke.
        ProductDetails productDetails = (ProductDetails) this.argument;
        PaywallViewModel paywallViewModel = this.viewModel;
        String displayPrice = PaywallViewModel.getDisplayPrice(paywallViewModel, productDetails);
        // Only a null price takes the error branch; any non-null string is passed to UpdateMonthly
        // unchanged.
        if (displayPrice != null) {
            paywallViewModel.sendEvent(new UpdateMonthly(displayPrice));
        } else {
            paywallViewModel.sendEvent(new ShowGenericErrorAlert(true));
        }
        return kotlin.Unit.INSTANCE;
    }
}
