/*
 * Continuation state for a suspending execute call on UpdateFeedHasSeenUseCase. On resume it saves
 * the result, sets the top bit of labelBits and calls execute again with a null first argument and
 * this object as the continuation.
 */
package app.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import app.feed.UpdateFeedHasSeenUseCase;

public final class ContinuationWrapper extends ContinuationImpl {
    public UpdateFeedHasSeenUseCase owner;
    public final UpdateFeedHasSeenUseCase parentComponent;
    public Object firstResult;
    public Object lastResult;
    public int labelBits;

    public ContinuationWrapper(UpdateFeedHasSeenUseCase viewModelComponent, Continuation continuationImpl) {
        super(continuationImpl);
        this.parentComponent = viewModelComponent;
    }

    @Override
    public final Object invokeSuspend(Object bytes) {
        this.lastResult = bytes;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of labelBits unchanged;
        // for example, 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return parentComponent.execute(null, this);
    }
}
