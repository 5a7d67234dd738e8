/*
 * Logs each non-empty list of purchases through Logger at info level, using the subscription view
 * model's log repository and tag; empty lists produce no log entry. Each invoke builds a fresh
 * copy via create holding the list, runs its body at once and returns Unit.
 */
package app.compose;

import com.jalrezo.masterapp.enums.LogLevel;
import logging.Logger;

import java.util.List;

public final class LocalPurchaseLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    public final SubscriptionViewModel viewModel;

    public LocalPurchaseLogger(SubscriptionViewModel subscriptionViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LocalPurchaseLogger logger = new LocalPurchaseLogger(this.viewModel, continuation);
        logger.argument = obj;
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        LocalPurchaseLogger logger = (LocalPurchaseLogger)this.create((List)obj, (kotlin.coroutines.Continuation)object);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        List mutableList = (List)this.argument;
        // An empty list is skipped, so no bare prefix line is logged; a null list would throw
        // NullPointerException here.
        if (!mutableList.isEmpty()) {
            SubscriptionViewModel subscriptionViewModel2 = this.viewModel;
            // The message is the prefix followed by the list's toString output, so every element
            // appears in a single log line.
            Logger.INSTANCE.log(subscriptionViewModel2.getLogRepository(), "Local Purchases: " + mutableList, LogLevel.info, subscriptionViewModel2.getTag());
        }
        return kotlin.Unit.INSTANCE;
    }
}
