package app.debug.hilt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin continuation for the suspending method
 * {@code DeviceViewModel.performCheckin}.
 *
 * <p>{@link #invokeSuspend} stores the resume {@code result}, marks the
 * label and re-enters {@code performCheckin}.
 */
public final class SuspendingContinuation extends ContinuationImpl {
    /**
     * View model reference kept across a suspension point.
     */
    public DeviceViewModel parent;

    /**
     * Latest value passed to {@link #invokeSuspend}.
     */
    public Object result;

    /**
     * State-machine label; the sign bit is set on each resume.
     */
    public int label;
    /**
     * The view model that each resume passes back into performCheckin. It is final, unlike parent.
     */
    public final DeviceViewModel owner;

    public SuspendingContinuation(DeviceViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Continue the coroutine: store the {@code newResult}, set the sign bit
     * of the label and re-enter {@code performCheckin}.
     */
    @Override
    public final Object invokeSuspend(Object newResult) {
        this.result = newResult;
        // The sign bit marks the call as a resume, while the lower bits keep the state label.
        this.label |= Integer.MIN_VALUE;
        return owner.performCheckin(this);
    }
}
