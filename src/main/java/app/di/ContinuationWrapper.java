package app.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public RefractiveIndexMeasure36 owner;
    public final RefractiveIndexMeasure36 parentComponent;
    public Object firstResult;
    public Object lastResult;
    public int labelBits;

    public ContinuationWrapper(RefractiveIndexMeasure36 viewModelComponent, Continuation continuationImpl) {
        super(continuationImpl);
        this.parentComponent = viewModelComponent;
    }

    /**
     * Records the resumed value in lastResult and sets the sign bit of labelBits, then calls
     * execute again with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object bytes) {
        this.lastResult = bytes;
        this.labelBits |= Integer.MIN_VALUE;
        return parentComponent.execute(null, this);
    }
}
