/*
 * Continuation that carries the state of savePressureUnit on the given view model across a
 * suspension.
 */
package app.brewing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StepThreeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public UnitSelectorViewModel savedViewModel;
    public final UnitSelectorViewModel viewModel;

    public StepThreeContinuation(UnitSelectorViewModel unitSelectorViewModel, ContinuationImpl suspendContinuation) {
        super(suspendContinuation);
        this.viewModel = unitSelectorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume, the outcome is kept in result and the top bit of label is set before
        // savePressureUnit is re-entered with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.savePressureUnit(null, this);
    }
}
