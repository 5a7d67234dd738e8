/*
 * Function2 that calls one of two composables again with its captured arguments: kind 0, built by
 * the String constructor, calls AppLaunchRow, and kind 1, built by the Modifier constructor, calls
 * arrowIcon. The label field holds that String or that Modifier.
 */
package app.promotion;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.FormComponentsKt;

public final class ParamLambda implements Function2 {
    public final int kind;
    public final int index;
    public final Object label;
    public final int changed;
    public final int extra;
    public ParamLambda(int index, int changed, int extra, String label) {
        this.kind = 0;
        this.index = index;
        this.changed = changed;
        this.label = label;
        this.extra = extra;
    }
    public ParamLambda(Modifier modifier, int index, int changed, int extra) {
        this.kind = 1;
        this.label = modifier;
        this.index = index;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        ((Number) changedInt).intValue();
        Unit u;
        // The two kinds use changed and extra in opposite roles: kind 1 derives the flags from
        // changed and passes extra last, while kind 0 derives them from extra and passes changed
        // as the second argument.
        if (this.kind != 0) {
            Modifier lm = (Modifier) this.label;
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            int boxedInt = this.index;
            FormComponentsKt.arrowIcon(lm, boxedInt, (Composer) composer, flags, this.extra);
            u = Unit.INSTANCE;
        } else {
            // Example: extra 0 gives updateChangedFlags(1), while changed is passed through
            // untouched.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.extra | 1);
            int indexInt = this.index;
            AppsPromotionKt.AppLaunchRow(indexInt, this.changed, (String) this.label, (Composer) composer, flags);
            u = Unit.INSTANCE;
        }
        return u;
    }
}
