/*
 * Resumable state for GestureDispatcher.dispatchStart: on resume it stores the incoming value,
 * sets the label's top bit and calls dispatchStart again with zero and itself.
 */
package app.ui.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GestureContinuationB extends ContinuationImpl {
    public final GestureDispatcher dispatcher;

    public Object value;

    public int label;

    public GestureContinuationB(GestureDispatcher dispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= -2147483648;
        return dispatcher.dispatchStart(0L, this);
    }
}
