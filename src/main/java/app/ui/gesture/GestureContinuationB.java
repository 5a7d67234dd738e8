package app.ui.gesture;

import continuations.SuspendContinuation;

public final class GestureContinuationB extends SuspendContinuation {
    public final GestureDispatcher dispatcher;

    public Object value;

    public int label;

    public GestureContinuationB(GestureDispatcher dispatcher, SuspendContinuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit marks this frame as resumed, so dispatchStart continues from its
        // saved label.
        this.label |= -2147483648;
        return dispatcher.dispatchStart(0L, this);
    }
}
