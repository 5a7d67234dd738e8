/*
 * Recomposition callback that redraws GraphSupport.showGraph with the modifier, flag and three
 * GraphDataSeries captured at construction. The runtime calls invoke with a Composer and an
 * Integer. The Integer is only cast, and the stored changed flags are passed on after being
 * adjusted.
 */
package app.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MeasurementsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Both switch branches make the identical call, so this value does not change behavior.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean flag;
    public final GraphDataSeries first;
    public final GraphDataSeries second;
    public final GraphDataSeries third;
    /**
     * Changed flags from the original call, reused on every redraw.
     */
    public final int changed;

    public MeasurementsLambda(androidx.compose.ui.Modifier modifier, boolean z, GraphDataSeries graphDataSeries, GraphDataSeries graphDataSeries2, GraphDataSeries graphDataSeries3, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.flag = z;
        this.first = graphDataSeries;
        this.second = graphDataSeries2;
        this.third = graphDataSeries3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 sets the lowest bit before updateChangedFlags; for example, a changed
                // value of 6 becomes 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GraphSupport.showGraph(this.modifier, this.flag, this.first, this.second, this.third, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GraphSupport.showGraph(this.modifier, this.flag, this.first, this.second, this.third, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
