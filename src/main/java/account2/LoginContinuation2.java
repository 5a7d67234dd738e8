/*
 * Resumption record for SyncStateResetter.resetSyncStates. Next to result and label it has fields
 * for a resetter, a list, an iterable, an int index, the caller's continuation and several plain
 * objects, all kept on this object between calls. invokeSuspend stores the resumed value, sets the
 * top bit of label while keeping its lower bits, and calls resetSyncStates again with only this
 * object.
 */
package account2;

import java.util.List;

public final class LoginContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedValue;
    public Object savedItem;
    public Object savedElement;
    public SyncStateResetter savedResetter;
    public kotlin.coroutines.Continuation savedContinuation;
    public List savedList;
    public Object savedObject;
    public Object savedEntry;
    public Iterable savedIterable;
    public Object savedState;
    public Object savedData;
    public Object savedTarget;
    public int savedIndex;
    public Object result;
    public int label;
    public final SyncStateResetter outer;

    public LoginContinuation2(SyncStateResetter syncStateResetter, kotlin.coroutines.jvm.internal.ContinuationImpl suspendContinuation) {
        super(suspendContinuation);
        this.outer = syncStateResetter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.resetSyncStates(this);
    }
}
