/*
 * Continuation that carries AddBatchViewModel.loadProject across a suspension. On resume it stores
 * the incoming result, flags label and calls loadProject again with itself as the continuation.
 */
package addbatch.navigation;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class UpdateContinuation extends ContinuationImpl {
    public Continuation continuation;
    public final AddBatchViewModel owner;
    public Object result;
    public int label;
    public AddBatchViewModel viewModel;
    public UUID uuid;

    public UpdateContinuation(AddBatchViewModel addBatchViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = addBatchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // The owner is passed both as receiver and as first argument, with null second. For
        // example, a label of 1 becomes 1 | Integer.MIN_VALUE = -2147483647.
        return this.owner.loadProject(this.owner, null, this);
    }
}
