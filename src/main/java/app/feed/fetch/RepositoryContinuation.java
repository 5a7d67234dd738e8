package app.feed.fetch;

import app.units.UnitRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds fetch state across suspension; owner, source and resultLabel keep their values between
 * resumptions.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public UnitRepository owner;
    public Object source;
    public Object result;
    public int resultLabel;
    public final UnitRepository repository;

    public RepositoryContinuation(UnitRepository FeedRepository, Continuation Continuation) {
        super(Continuation);
        this.repository = FeedRepository;
    }

    /**
     * Resuming stores the outcome and re-enters the feed repository's fetch (UnitRepository.fetch) with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed for the state machine
        this.resultLabel |= Integer.MIN_VALUE;
        return this.repository.fetch(this);
    }
}
