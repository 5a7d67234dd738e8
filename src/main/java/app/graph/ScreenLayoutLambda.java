/*
 * Recomposition callback for two composables, chosen by a kind that each constructor fixes. Kind 0
 * redraws NavController.GraphFilterPanel with graph modes, filters, two Function1 callbacks, a
 * flag and a Function0. Any other kind redraws SegmentedControlMenu.showMenu with a list, a
 * string, a flag, two callbacks and an ItemSelection. Each branch casts the shared Object fields
 * back to the types its target needs.
 */
package app.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui2.ItemSelection;
import app.ui2.SegmentedControlMenu;

import java.util.List;

public final class ScreenLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * GraphModes for kind 0, a List for kind 1.
     */
    public final Object first;
    /**
     * GraphFilters for kind 0, a String for kind 1.
     */
    public final Object second;
    /**
     * In both constructors this holds the first Function1 argument and secondCallback the second,
     * whatever their position in the parameter list.
     */
    public final kotlin.jvm.functions.Function1 clickCallback;
    public final kotlin.jvm.functions.Function1 secondCallback;
    public final boolean flag;
    /**
     * A Function0 for kind 0, an ItemSelection for kind 1.
     */
    public final Object third;
    public final int changed;

    public ScreenLayoutLambda(GraphModes graphModes, GraphFilters graphFilters, kotlin.jvm.functions.Function1 refractiveMeasure2ActionOne, kotlin.jvm.functions.Function1 refractiveMeasure2ActionTwo, boolean z, kotlin.jvm.functions.Function0 destinationList, int i) {
        this.kind = 0;
        this.first = graphModes;
        this.second = graphFilters;
        this.clickCallback = refractiveMeasure2ActionOne;
        this.secondCallback = refractiveMeasure2ActionTwo;
        this.flag = z;
        this.third = destinationList;
        this.changed = i;
    }

    public ScreenLayoutLambda(List list, String str, boolean z, kotlin.jvm.functions.Function1 refractiveMeasure2ActionOne, ItemSelection itemSelection, kotlin.jvm.functions.Function1 refractiveMeasure2ActionTwo, int i) {
        this.kind = 1;
        this.first = list;
        this.second = str;
        this.flag = z;
        this.clickCallback = refractiveMeasure2ActionOne;
        this.third = itemSelection;
        this.secondCallback = refractiveMeasure2ActionTwo;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into changed sets its lowest bit before updateChangedFlags; 4 becomes 5.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavController.GraphFilterPanel((GraphModes) this.first, (GraphFilters) this.second, this.clickCallback, this.secondCallback, this.flag, (kotlin.jvm.functions.Function0) this.third, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SegmentedControlMenu.showMenu((List) this.first, (String) this.second, this.flag, this.clickCallback, (ItemSelection) this.third, this.secondCallback, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
