/*
 * Keeps the suspended state of FetchService.fetch, including the repository and refresh flag
 * fields; when resumed, invokeSuspend records the outcome and re-enters fetch with this
 * continuation and a null first argument.
 */
package app.feed.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public FetchService service;
    public app.units.UnitRepository repository;
    public boolean isRefreshing;
    public Object result;
    public int resultLabel;
    public final FetchService service2;

    public FetchContinuation(FetchService service, ContinuationImpl Continuation) {
        super(Continuation);
        this.service2 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed for the state machine
        this.resultLabel |= Integer.MIN_VALUE;
        return this.service2.fetch(null, this);
    }
}
