/*
 * Resumable state for GestureDispatcher.dispatchDelta: on resume it stores the incoming value,
 * sets the label's top bit and calls dispatchDelta again with zero arguments and itself.
 */
package app.ui.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GestureContinuationA extends ContinuationImpl {
    public final GestureDispatcher dispatcher;

    public Object value;

    public int label;

    public GestureContinuationA(GestureDispatcher dispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= -2147483648;
        return dispatcher.dispatchDelta(0L, 0L, this);
    }
}
