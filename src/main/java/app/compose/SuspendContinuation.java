package app.compose;

import com.jalrezo.masterapp.data.model.remote.Subscription;

/**
 * Continuation state of the suspending {@link SubscriptionViewModel#syncSubscription} call.
 */
public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubscriptionViewModel owner;
    public kotlin.coroutines.Continuation flow;
    public Subscription subscription;
    public Object result;
    public int label;
    public final SubscriptionViewModel receiver;

    public SuspendContinuation(SubscriptionViewModel receiver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.label = label | Integer.MIN_VALUE;
        Object syncResult;
        SubscriptionViewModel viewModel = this.receiver;
        // The subscription is the one this continuation holds.
        syncResult = viewModel.syncSubscription(this.subscription, this);
        return syncResult;
    }
}
