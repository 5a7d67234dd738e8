/*
 * A Flow that wraps an upstream flow and, when collected, feeds its values through a
 * MapValueCollector bound to the paywall view model and the downstream collector. kind 0 uses
 * mapping 0; every other kind uses mapping 1.
 */
package app.compose;

public final class MappingFlowCollector implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final PaywallViewModel viewModel;

    public MappingFlowCollector(kotlinx.coroutines.flow.Flow upstream, PaywallViewModel paywallViewModel, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.viewModel = paywallViewModel;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // kind selects the mapping applied by the downstream collector
        MapValueCollector collector;
        switch (this.kind) {
            case 0:
                collector = new MapValueCollector(flowCollector, this.viewModel, 0);
                Object result0 = this.upstream.collect(collector, continuation);
                // The suspension marker is handed back unchanged so the caller suspends too; any
                // finished result is replaced by Unit.
                return result0 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result0 : kotlin.Unit.INSTANCE;
            default:
                // Any kind other than 0, such as 1 or -3, lands here.
                collector = new MapValueCollector(flowCollector, this.viewModel, 1);
                Object result1 = this.upstream.collect(collector, continuation);
                return result1 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result1 : kotlin.Unit.INSTANCE;
        }
    }
}
