package app.compose;

/**
 * Suspension frame for MapValueCollector.emit. result keeps the value it resumed with, and emit
 * re-enters with a null value.
 */
public final class ContinuationOne extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MapValueCollector collector;

    public ContinuationOne(MapValueCollector collector, kotlin.coroutines.Continuation continuation) {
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
