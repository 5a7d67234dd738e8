/*
 * Restart block for three composables that each take a single MutableState. Kind 0 calls
 * DeviceGroupTabs again, kind 1 NotesScreen, and any other kind NotesInputField, all with the
 * captured state and the stored mask adjusted by updateChangedFlags.
 */
package addbatch.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui2.NotesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class StateLambda implements Function2 {
    public final int kind;
    public final MutableState stateHolder;

    /**
     * Parameter order is state, change mask, then kind; swapping i and i2 would select a different
     * composable.
     */
    public StateLambda(MutableState stateHolder, int i, int i2) {
        this.kind = i2;
        this.stateHolder = stateHolder;
        this.changedFlags = i;
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Each branch ORs in bit 0 first, so a stored mask of 2 is handed over as 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MeasureScreensKt.DeviceGroupTabs(this.stateHolder, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NotesScreenKt.NotesScreen(this.stateHolder, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NotesScreenKt.NotesInputField(this.stateHolder, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    public final int changedFlags;
}
