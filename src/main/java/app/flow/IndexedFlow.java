/*
 * Flow wrapper that collects upstream through a FlowEmitter built around the downstream collector,
 * with the emitter's mode chosen from index.
 */
package app.flow;

import app.compose.FlowEmitter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Index 0 picks mode 2, index 1 picks mode 3, and any other value, negatives included, picks
     * mode 4.
     */
    public final int index;
    public final Flow upstream;

    public IndexedFlow(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult;
        FlowEmitter emitter;
        // the emitter mode depends on which kind of flow this is
        switch (this.index) {
            case 0: {
                emitter = new FlowEmitter(collector, 2);
                break;
            }
            case 1: {
                emitter = new FlowEmitter(collector, 3);
                break;
            }
            default: {
                emitter = new FlowEmitter(collector, 4);
                break;
            }
        }

        // A suspension marker from upstream is passed straight back so the caller suspends too;
        // any other completion value is replaced by Unit.
        collectResult = this.upstream.collect(emitter, continuation);
        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}
