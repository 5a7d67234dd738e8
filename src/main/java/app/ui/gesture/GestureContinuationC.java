/*
 * Resumable state for FlingHandler.onFlingDelta, with slots for a handler and for consumed and
 * available amounts; on resume it stores the value, sets the label's top bit and calls
 * onFlingDelta again with zeros.
 */
package app.ui.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GestureContinuationC extends ContinuationImpl {
    public final FlingHandler handler;

    public Object value;

    public int label;
    public FlingHandler savedHandler;
    public long savedConsumed;
    public long savedAvailable;

    public GestureContinuationC(FlingHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= -2147483648;
        return handler.onFlingDelta(0L, 0L, this);
    }
}
