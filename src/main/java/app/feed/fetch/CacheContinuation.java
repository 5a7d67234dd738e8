/*
 * Carries FetchService.cache across suspension as a Kotlin ContinuationImpl: its fields keep
 * values between resumptions, resultLabel records the resume point, and invokeSuspend saves the
 * outcome and calls cache again with this object.
 */
package app.feed.fetch;

import okio.Path;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public int resultLabel;
    public FetchService service;
    public Object value;
    public Path source;
    public Object store;
    public Object result;
    public final FetchService service2;

    public CacheContinuation(FetchService service, ContinuationImpl Continuation) {
        super(Continuation);
        this.service2 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed for the state machine
        this.resultLabel |= Integer.MIN_VALUE;
        // The first argument is null on re-entry.
        return this.service2.cache(null, this);
    }
}
