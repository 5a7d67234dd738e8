/*
 * Reacts to each nullable Integer by sending purchase-error events to the view model. A non-null
 * value sends LoadingState and then ShowPurchaseErrorAlert(true); a null value sends only
 * ShowPurchaseErrorAlert(false). invoke builds a fresh copy through create and runs it at once.
 */
package app.compose;

import app.viewmodel2.DataViewModel;

public final class IntegerEventSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    public final PaywallViewModel viewModel;

    public IntegerEventSender(PaywallViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        IntegerEventSender sender = new IntegerEventSender(this.viewModel, continuation);
        sender.argument = obj;
        return sender;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        IntegerEventSender sender = (IntegerEventSender)this.create((Integer)obj, (kotlin.coroutines.Continuation)object);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // The number itself is read only for the null check; 0 and 5 give the same two events.
        Integer n2 = (Integer)this.argument;
        DataViewModel dataViewModel = this.viewModel;
        if (n2 != null) {
            // LoadingState is sent before the alert, so a listener sees the two in that order.
            dataViewModel.sendEvent(new LoadingState());
        }
        dataViewModel.sendEvent(new ShowPurchaseErrorAlert(n2 != null));
        return kotlin.Unit.INSTANCE;
    }
}
