/*
 * Resumable state for FlingHandler.onFlingStart, with slots for a handler and a velocity; on
 * resume it stores the value, sets the label's top bit and calls onFlingStart again with zero.
 */
package app.ui.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GestureContinuationD extends ContinuationImpl {
    public final FlingHandler handler;

    public Object value;

    public int label;
    public FlingHandler savedHandler;
    public long savedVelocity;
    public GestureContinuationD(FlingHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= -2147483648;
        return handler.onFlingStart(0L, this);
    }
}
