package app.compose;

/**
 * Suspension frame for KeyedValueMapper.emit. result keeps the value it resumed with, and emit is
 * re-entered with a null value.
 */
public final class EmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final KeyedValueMapper mapper;

    public EmitContinuation2(KeyedValueMapper mapper, kotlin.coroutines.Continuation delegate) {
        super(delegate);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed so emit continues from its saved state
        this.state |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
