/*
 * Restart block for two composables with the same shape, two booleans and two actions. Kind 0
 * calls MeasureScreensKt.BottomSheetLayout again and any other kind calls
 * RecipeFormKt.AddToListBar, passing the captured values in constructor order.
 */
package addbatch.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.recipe.ui.RecipeFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
public final class ToggleLambda implements Function2 {
    public final int kind;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onClick;
    public final Function0 onDismiss;

    /**
     * z goes to isEnabled and z2 to isVisible, and the first supplier goes to onClick and the
     * second to onDismiss. i is the change mask and i2 the kind. Both composables receive the
     * values in this same order whatever their own parameter names are.
     */
    public ToggleLambda(boolean z, boolean z2, Function0 supplier, Function0 supplier2, int i, int i2) {
        this.kind = i2;
        this.isEnabled = z;
        this.isVisible = z2;
        this.onClick = supplier;
        this.onDismiss = supplier2;
        this.changedFlags = i;
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored mask gets bit 0 set before updateChangedFlags, so 0 becomes 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MeasureScreensKt.BottomSheetLayout(this.isEnabled, this.isVisible, this.onClick, this.onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same adjustment as kind 0, only the target composable differs.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RecipeFormKt.AddToListBar(this.isEnabled, this.isVisible, this.onClick, this.onDismiss, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public final int changedFlags;
}
