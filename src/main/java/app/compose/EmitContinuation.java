/*
 * Holds a UiStateCollector's suspended emit: on resumption, invokeSuspend records the result,
 * marks label with its sign bit, and calls emit again with a null value and itself.
 */
package app.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final UiStateCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(UiStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
