/*
 * Holds the state of a suspending emit call on a FlowCollector. When it resumes, it saves the
 * result, sets the sign bit of label and calls emit again, passing itself in.
 */
package app.batches;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector this$0;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Passing null with this continuation lets emit pick up from the label and result kept
        // here instead of starting over.
        return this$0.emit(null, this);
    }
}
