/*
 * Resume state for a suspended KeyedValueMapper.emit call: invokeSuspend stores the result, sets
 * the sign bit of label as a resume marker, and re-enters emit with a null value and this object.
 */
package app.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final KeyedValueMapper collector;
    public int label;
    public Object result;

    public CollectContinuation(KeyedValueMapper keyedValueMapper, Continuation continuation) {
        super(continuation);
        this.collector = keyedValueMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
