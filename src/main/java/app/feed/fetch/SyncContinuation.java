/*
 * Keeps the suspended state of SyncRepository.sync in generic fields; invokeSuspend stores the
 * resumed outcome, flags resultLabel, and calls sync again with a null first argument and this
 * continuation so it can continue from the saved point.
 */
package app.feed.fetch;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object state;
    public Object result;
    public int resultLabel;
    public final SyncRepository repository;

    public SyncContinuation(SyncRepository SyncRepository, ContinuationImpl Continuation) {
        super(Continuation);
        this.repository = SyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed for the state machine
        this.resultLabel |= Integer.MIN_VALUE;
        return this.repository.sync(null, this);
    }
}
