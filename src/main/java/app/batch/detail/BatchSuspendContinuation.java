/*
 * Keeps the suspended state of BatchDetailViewModel.syncNonApDevices across suspension points. The
 * iterator, items, index and other slots are filled by that call, not here.
 */
package app.batch.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.UUID;

public final class BatchSuspendContinuation extends ContinuationImpl {
    public Object current;
    public Continuation flow;
    public int index;
    public Iterator iterator;
    public Iterable items;
    public int label;
    public final BatchDetailViewModel outer;
    public Object result;
    public BatchDetailViewModel viewModel;
    public UUID id;

    public BatchSuspendContinuation(BatchDetailViewModel repository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption by setting the sign bit of label, then re-enters syncNonApDevices
        // with this object so the call can reuse the saved slots.
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncNonApDevices(this);
    }
}
