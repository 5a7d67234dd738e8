package app.feed.fetch;

import okio.I_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds fetch state across suspension; owner, source and resultLabel keep their values between
 * resumptions.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public FeedRepository owner;
    public I_2 source;
    public Object result;
    public int resultLabel;
    public final FeedRepository repository;

    public RepositoryContinuation(FeedRepository FeedRepository, Continuation Continuation) {
        super(Continuation);
        this.repository = FeedRepository;
    }

    /**
     * Resuming stores the outcome and re-enters FeedRepository.fetch with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed for the state machine
        this.resultLabel |= Integer.MIN_VALUE;
        return FeedRepository.fetch(this.repository, this);
    }
}
