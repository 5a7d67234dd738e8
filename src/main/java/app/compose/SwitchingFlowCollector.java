/*
 * A Flow that, on collect, wraps the downstream collector in a KeyedValueMapper bound to the
 * purchase flow bundle and collects the stored flow with it. kind 0 selects mapping 0 and every
 * other kind mapping 1; the inner collect's result, suspension marker included, is returned as is.
 */
package app.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlowCollector implements Flow {
    public final int kind;
    public final Flow flow;
    public final PurchaseFlowBundle bundle;

    public SwitchingFlowCollector(Flow flow, PurchaseFlowBundle bundle, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.bundle = bundle;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // kind selects the mapping applied by the downstream mapper
        KeyedValueMapper mapper;
        switch (this.kind) {
            case 0:
                mapper = new KeyedValueMapper(flowCollector, this.bundle, 0);
                return this.flow.collect(mapper, continuation);
            default:
                mapper = new KeyedValueMapper(flowCollector, this.bundle, 1);
                return this.flow.collect(mapper, continuation);
        }
    }
}
