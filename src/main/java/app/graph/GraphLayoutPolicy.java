/*
 * Compose measure policy that measures its children through a constraint-layout Measurer and lays
 * them out at the size the Measurer reports. All four cases do the same work. They differ only in
 * the tag, 0 to 3, handed to the MeasurementViewModel that becomes the placement block. Both
 * MutableState values are read during measuring even though the results are discarded. In Compose,
 * that read subscribes this layout to those states, so a change to either state triggers a new
 * measure pass.
 */
package app.graph;

import java.util.List;

public final class GraphLayoutPolicy extends JavaMeasurePolicy {
    /**
     * Selects the switch case: 0, 1 and 2 pass that same tag to MeasurementViewModel, and every
     * other value passes 3.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.constraintlayout.compose.Measurer solver;
    public final androidx.constraintlayout.compose.ConstraintSetForInlineDsl observer;
    public final androidx.compose.runtime.MutableState secondState;

    public GraphLayoutPolicy(androidx.compose.runtime.MutableState firstState, androidx.constraintlayout.compose.Measurer solver, androidx.constraintlayout.compose.ConstraintSetForInlineDsl observer, androidx.compose.runtime.MutableState secondState, int i) {
        this.kind = i;
        this.firstState = firstState;
        this.solver = solver;
        this.observer = observer;
        this.secondState = secondState;
    }

    @Override
    public final androidx.compose.ui.layout.MeasureResult measure_3p2s80s(androidx.compose.ui.layout.MeasureScope scope, List list, long j) {
        switch (this.kind) {
            case 0:
                // Reading the value registers this state as a dependency of measurement; removing
                // the read would stop state changes from remeasuring.
                this.firstState.getValue();
                androidx.constraintlayout.compose.Measurer solver = this.solver;
                long size = GraphMeasureBridge.performMeasure(solver, j, scope.getLayoutDirection(), this.observer, list);
                this.secondState.getValue();
                // The size packs width in the high 32 bits and height in the low 32; for example
                // (300L << 32) | 500 gives width 300 and height 500.
                return scope.layout((int) (size >> 32), (int) (size & 4294967295L), kotlin.collections.MapsKt.emptyMap(), new MeasurementViewModel(solver, list, 0));
            case 1:
                this.firstState.getValue();
                androidx.constraintlayout.compose.Measurer solver2 = this.solver;
                long size2 = GraphMeasureBridge.performMeasure(solver2, j, scope.getLayoutDirection(), this.observer, list);
                this.secondState.getValue();
                return scope.layout((int) (size2 >> 32), (int) (size2 & 4294967295L), kotlin.collections.MapsKt.emptyMap(), new MeasurementViewModel(solver2, list, 1));
            case 2:
                this.firstState.getValue();
                androidx.constraintlayout.compose.Measurer solver3 = this.solver;
                long size3 = GraphMeasureBridge.performMeasure(solver3, j, scope.getLayoutDirection(), this.observer, list);
                this.secondState.getValue();
                return scope.layout((int) (size3 >> 32), (int) (size3 & 4294967295L), kotlin.collections.MapsKt.emptyMap(), new MeasurementViewModel(solver3, list, 2));
            default:
                this.firstState.getValue();
                androidx.constraintlayout.compose.Measurer solver4 = this.solver;
                long size4 = GraphMeasureBridge.performMeasure(solver4, j, scope.getLayoutDirection(), this.observer, list);
                this.secondState.getValue();
                return scope.layout((int) (size4 >> 32), (int) (size4 & 4294967295L), kotlin.collections.MapsKt.emptyMap(), new MeasurementViewModel(solver4, list, 3));
        }
    }
}
