/*
 * Wraps an upstream flow and, on collect, routes its values through one of two collector types
 * chosen by kind: ValueTransformCollector for kinds 0 to 21 and IndexedTransformCollector from 22
 * upward. Each case builds the wrapping collector around the downstream collector, collects the
 * upstream with it, and turns a finished collect into Unit while passing the suspension marker
 * back unchanged so the caller suspends as well. Nothing is stored between collects, so one
 * instance may be collected many times, each time with a new wrapping collector.
 */
package app.compose;

import app.ble.coroutines.IndexedTransformCollector;

public final class MappingFlowSwitch implements kotlinx.coroutines.flow.Flow<Object> {
    /**
     * Fixed at construction and read only inside collect, where it is mapped to a transform code
     * for the wrapping collector rather than passed through as is.
     */
    public final int kind;
    /**
     * The source flow; every collect starts a new collection of it, so a cold upstream runs again
     * for each collector.
     */
    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * kind is not range-checked here; values outside 0 to 28 are handled by the default branch in
     * collect.
     */
    public MappingFlowSwitch(kotlinx.coroutines.flow.Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // kind picks which transform the wrapping collector applies to each value
        Object collect;
        // Only one of these two is set per call, depending on the branch taken.
        ValueTransformCollector transformCollector;
        IndexedTransformCollector indexedCollector;
        // kind to code: 0 gives 1; 1 to 10 give kind plus 8 (4 gives 12); 11 to 20 give kind plus
        // 9 (15 gives 24); 21 gives 19; 22 to 28 give kind minus 22 for the indexed collector;
        // anything else gives indexed code 7.
        switch (this.kind) {
            case 0:
                // Kind 0 uses code 1, the one value-transform code below 9.
                transformCollector = new ValueTransformCollector(flowCollector, 1);
                collect = this.upstream.collect(transformCollector, continuation);
                // The check is by identity against the suspension marker; any other return, Unit
                // included, is normalised to Unit.
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 1:
                // Start of the first offset run: kind 1 uses code 9, and each following case adds
                // one, up to kind 10 with code 18.
                transformCollector = new ValueTransformCollector(flowCollector, 9);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 2:
                transformCollector = new ValueTransformCollector(flowCollector, 10);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 3:
                transformCollector = new ValueTransformCollector(flowCollector, 11);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 4:
                transformCollector = new ValueTransformCollector(flowCollector, 12);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 5:
                transformCollector = new ValueTransformCollector(flowCollector, 13);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 6:
                // Kind 6 shows the first-run rule: 6 plus 8 gives code 14.
                transformCollector = new ValueTransformCollector(flowCollector, 14);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 7:
                transformCollector = new ValueTransformCollector(flowCollector, 15);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 8:
                transformCollector = new ValueTransformCollector(flowCollector, 16);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 9:
                transformCollector = new ValueTransformCollector(flowCollector, 17);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 10:
                // Kind 10 ends the first run with code 18; code 19 is skipped here and used by
                // kind 21 instead.
                transformCollector = new ValueTransformCollector(flowCollector, 18);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 11:
                // The second offset run starts: kind 11 uses code 20, so codes jump by two between
                // kinds 10 and 11.
                transformCollector = new ValueTransformCollector(flowCollector, 20);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 12:
                transformCollector = new ValueTransformCollector(flowCollector, 21);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 13:
                transformCollector = new ValueTransformCollector(flowCollector, 22);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 14:
                // Kind 14 shows the second-run rule: 14 plus 9 gives code 23.
                transformCollector = new ValueTransformCollector(flowCollector, 23);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 15:
                transformCollector = new ValueTransformCollector(flowCollector, 24);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 16:
                transformCollector = new ValueTransformCollector(flowCollector, 25);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 17:
                transformCollector = new ValueTransformCollector(flowCollector, 26);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 18:
                transformCollector = new ValueTransformCollector(flowCollector, 27);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 19:
                transformCollector = new ValueTransformCollector(flowCollector, 28);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 20:
                // Kind 20 ends the second run with code 29, the highest code used in this switch.
                transformCollector = new ValueTransformCollector(flowCollector, 29);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 21:
                // Kind 21 takes code 19, the one code left out of the two runs, so codes 9 to 29
                // are each used exactly once.
                transformCollector = new ValueTransformCollector(flowCollector, 19);
                collect = this.upstream.collect(transformCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 22:
                // From kind 22 on, values go through IndexedTransformCollector instead, with codes
                // counting from 0; kind 22 uses 0.
                indexedCollector = new IndexedTransformCollector(flowCollector, 0);
                collect = this.upstream.collect(indexedCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 23:
                indexedCollector = new IndexedTransformCollector(flowCollector, 1);
                collect = this.upstream.collect(indexedCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 24:
                indexedCollector = new IndexedTransformCollector(flowCollector, 2);
                collect = this.upstream.collect(indexedCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 25:
                // Kind 25 uses indexed code 3, that is kind minus 22.
                indexedCollector = new IndexedTransformCollector(flowCollector, 3);
                collect = this.upstream.collect(indexedCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 26:
                indexedCollector = new IndexedTransformCollector(flowCollector, 4);
                collect = this.upstream.collect(indexedCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 27:
                indexedCollector = new IndexedTransformCollector(flowCollector, 5);
                collect = this.upstream.collect(indexedCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            case 28:
                // Kind 28 is the last explicit case, with indexed code 6.
                indexedCollector = new IndexedTransformCollector(flowCollector, 6);
                collect = this.upstream.collect(indexedCollector, continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            default:
                // Every kind outside 0 to 28, including 29 and negative values, falls through to
                // indexed code 7, so an out-of-range kind still collects instead of failing.
                indexedCollector = new IndexedTransformCollector(flowCollector, 7);
                collect = this.upstream.collect(indexedCollector, continuation);
                // The return handling matches every other case, so callers see Unit or the
                // suspension marker whatever the kind.
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
        }
    }
}
