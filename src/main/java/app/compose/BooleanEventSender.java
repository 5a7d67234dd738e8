/*
 * Reacts to each Boolean value by sending a LoadingState event to the paywall view model when the
 * value is true and doing nothing when it is false. invoke builds a fresh copy through create with
 * the value and continuation, then runs its body at once and returns Unit without suspending.
 */
package app.compose;

public final class BooleanEventSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;
    public final PaywallViewModel viewModel;

    public BooleanEventSender(PaywallViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BooleanEventSender sender = new BooleanEventSender(this.viewModel, continuation);
        // Unboxing here means a null value throws NullPointerException before any event is sent.
        sender.enabled = ((Boolean)obj).booleanValue();
        return sender;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        Boolean flag = (Boolean)obj;
        BooleanEventSender sender = (BooleanEventSender)this.create(flag, (kotlin.coroutines.Continuation)object);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // Only true sends an event, so a run of false values leaves the view model untouched.
        if (this.enabled) {
            LoadingState loadingState = new LoadingState();
            this.viewModel.sendEvent(loadingState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
