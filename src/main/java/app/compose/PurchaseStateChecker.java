/*
 * Sends PurchaseConfirmed to the paywall view model when a non-empty purchase list arrives and the
 * current state says the user actively purchased. An empty list, or a false flag, sends nothing.
 * Each invoke builds a fresh copy through create holding the list and runs it immediately.
 */
package app.compose;

import app.viewmodel2.DataViewModel;

import java.util.List;

public final class PurchaseStateChecker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    public final PaywallViewModel viewModel;

    public PurchaseStateChecker(PaywallViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PurchaseStateChecker checker = new PurchaseStateChecker(this.viewModel, continuation);
        checker.argument = obj;
        return checker;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        PurchaseStateChecker checker = (PurchaseStateChecker)this.create((List)obj, (kotlin.coroutines.Continuation)object);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        checker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        List purchases = (List)this.argument;
        if (!purchases.isEmpty()) {
            DataViewModel dataViewModel = this.viewModel;
            // The state is read at the moment the list arrives, so a flag set after the purchases
            // were emitted does not confirm that list; the cast requires the state value to be a
            // State.
            if (((State)dataViewModel.getState().getValue()).getUserActivelyPurchased()) {
                dataViewModel.sendEvent(PurchaseConfirmed.INSTANCE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
