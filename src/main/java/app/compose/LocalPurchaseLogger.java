package app.compose;

import com.jalrezo.masterapp.enums.LogLevel;
import logging.LogHelper;

import java.util.List;

/**
 * Writes the local purchase list to the view model's log repository at info level, under the view
 * model's tag. The body never suspends.
 */
public final class LocalPurchaseLogger extends qb.SuspendLambda implements yb.Function2 {
    public Object argument;
    public final SubscriptionViewModel viewModel;

    public LocalPurchaseLogger(SubscriptionViewModel subscriptionViewModel, ob.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final ob.Continuation create(Object obj, ob.Continuation continuation) {
        LocalPurchaseLogger logger = new LocalPurchaseLogger(this.viewModel, continuation);
        logger.argument = obj;
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        LocalPurchaseLogger logger = (LocalPurchaseLogger)this.create((List)obj, (ob.Continuation)object);
        lb.Unit unit = lb.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        pb.CoroutineSingletons coroutineSingletons = pb.CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.ResultKt.throwOnFailure(object);
        List mutableList = (List)this.argument;
        // An empty list produces no log line at all.
        if (!mutableList.isEmpty()) {
            SubscriptionViewModel subscriptionViewModel2 = this.viewModel;
            // The list is formatted by its toString. For a typical list of two entries the line
            // reads like "Local Purchases: [a, b]".
            LogHelper.log(subscriptionViewModel2.logRepository, "Local Purchases: " + mutableList, LogLevel.info, subscriptionViewModel2.tag);
        }
        return lb.Unit.INSTANCE;
    }
}
