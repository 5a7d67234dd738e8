package app.compose;

/**
 * Turns a boolean flow into loading events. Each true value sends one loading state. False values
 * send nothing, so no event ends the loading state here.
 */
public final class BooleanEventSender extends qb.SuspendLambda implements yb.Function2 {
    public boolean enabled;
    public final PaywallViewModel viewModel;

    public BooleanEventSender(PaywallViewModel viewModel, ob.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ob.Continuation create(Object obj, ob.Continuation continuation) {
        BooleanEventSender sender = new BooleanEventSender(this.viewModel, continuation);
        // The value is unboxed, so a null Boolean throws instead of counting as false.
        sender.enabled = ((Boolean)obj).booleanValue();
        return sender;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        Boolean flag = (Boolean)obj;
        BooleanEventSender sender = (BooleanEventSender)this.create(flag, (ob.Continuation)object);
        lb.Unit unit = lb.Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        pb.CoroutineSingletons coroutineSingletons = pb.CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.ResultKt.throwOnFailure(object);
        if (this.enabled) {
            LoadingState loadingState = new LoadingState();
            this.viewModel.sendEvent(loadingState);
        }
        return lb.Unit.INSTANCE;
    }
}
