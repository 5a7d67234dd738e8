/*
 * Keeps the resume state for a suspended MapValueCollector.emit: on resume it records the result,
 * sets the sign bit of state and calls emit again with itself.
 */
package app.compose;

public final class ContinuationThree extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MapValueCollector collector;

    public ContinuationThree(MapValueCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // flag the continuation as resumed so emit continues from its saved state
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
