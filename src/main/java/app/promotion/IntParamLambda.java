/*
 * Function2 that calls one of two int-driven composables again with its captured value and flags,
 * choosing the composable by kind.
 */
package app.promotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.ProgressComposable;

public final class IntParamLambda implements Function2 {
    public final int kind;
    public final int value;
    public final int changed;
    public IntParamLambda(int value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        ((Number) intObj).intValue();
        // Any non-zero kind draws LoadingIndicator with an empty Modifier and the value as its
        // last argument; kind 0 draws DeviceCheckItem.
        if (this.kind != 0) {
            // Bit 0 of the stored flags is set before updateChangedFlags adjusts them; for
            // example, 4 becomes 5.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ProgressComposable.LoadingIndicator(androidx.compose.ui.Modifier.Companion, (Composer) composerObj, flags, this.value);
            return Unit.INSTANCE;
        }
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int value = this.value;
        AppsPromotionKt.DeviceCheckItem(value, (Composer) composerObj, flags);
        return Unit.INSTANCE;
    }
}
