package app.ui.gesture;

import continuations.SuspendContinuation;

public final class GestureContinuationA extends SuspendContinuation {
    public final GestureDispatcher dispatcher;

    public Object value;

    public int label;

    public GestureContinuationA(GestureDispatcher dispatcher, SuspendContinuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit marks this frame as resumed, so dispatchDelta continues from its
        // saved label.
        this.label |= -2147483648;
        return dispatcher.dispatchDelta(0L, 0L, this);
    }
}
