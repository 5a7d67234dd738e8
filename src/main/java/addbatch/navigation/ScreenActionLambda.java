/*
 * Restart block for two measure-screen composables that take the view model and one action. Kind 0
 * calls BarcodeInputRow again and any other kind calls ProjectDetailsSection, each with the
 * captured state, action and stored change mask.
 */
package addbatch.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
public final class ScreenActionLambda implements Function2 {
    public final int kind;
    public final AddBatchViewModel state;
    public final Function0 onAction;

    /**
     * Note the order: i is the change mask and i2 the kind, so swapping them picks the wrong
     * composable.
     */
    public ScreenActionLambda(AddBatchViewModel addBatchViewModel, Function0 supplier, int i, int i2) {
        this.kind = i2;
        this.state = addBatchViewModel;
        this.onAction = supplier;
        this.changedFlags = i;
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Bit 0 is set on the stored mask before updateChangedFlags, so a stored 4 is
                // passed on as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MeasureScreensKt.BarcodeInputRow(this.state, this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MeasureScreensKt.ProjectDetailsSection(this.state, this.onAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public final int changedFlags;
}
