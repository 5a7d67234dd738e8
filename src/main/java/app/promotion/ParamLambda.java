package app.promotion;

import H0.r_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.FormComponents;

/**
 * Kind 0 draws an app launch row, kind 1 an arrow icon; the two constructors take changed and
 * extra in the same order but use them oppositely.
 */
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
    public ParamLambda(r_2 modifier, int index, int changed, int extra) {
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
        if (this.kind != 0) {
            r_2 lm = (r_2) this.label;
            // For the arrow, changed is the flag word and extra a plain argument.
            int flags = u0_2.updateChangedFlags(this.changed | 1);
            int boxedInt = this.index;
            FormComponents.arrowIcon(lm, boxedInt, (Composer) composer, flags, this.extra);
            u = Unit.INSTANCE;
        } else {
            // For the launch row, extra is the flag word and changed a plain argument.
            int flags = u0_2.updateChangedFlags(this.extra | 1);
            int indexInt = this.index;
            AppsPromotionKt.AppLaunchRow(indexInt, this.changed, (String) this.label, (Composer) composer, flags);
            u = Unit.INSTANCE;
        }
        return u;
    }
}
