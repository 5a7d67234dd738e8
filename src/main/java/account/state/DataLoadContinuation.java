/*
 * Carries AvatarStateCollector.handleLoadState's state across suspension: result takes the value
 * it resumes with, source and label persist between steps, and source2 is the collector whose
 * handleLoadState is called again.
 */
package account.state;

import kotlin.coroutines.Continuation;
import app.profile.avatar.AvatarStateCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataLoadContinuation extends ContinuationImpl {
    public Object result;
    public AvatarStateCollector source;
    public int label;
    public final AvatarStateCollector source2;

    public DataLoadContinuation(AvatarStateCollector avatarStateCollector, Continuation continuation) {
        super(continuation);
        this.source2 = avatarStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set first, leaving its low bits intact, and handleLoadState is
        // then re-entered with a null first argument and this object as its continuation.
        return this.source2.handleLoadState(null, this);
    }
}
