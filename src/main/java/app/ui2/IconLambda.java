/*
 * Shared by the two tinted icons. Kind 0 calls ArrowDropUpIcon again and any other kind calls
 * InfoIcon, each with the saved size and with bit 0 set on the saved flags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Both icons replace this with InfoIconKt.iconSize before drawing, so it does not change the
     * drawn size.
     */
    public final float size;
    public final int changed;

    public IconLambda(float size, int changed, int kind) {
        this.kind = kind;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArrowDropUpIconKt.ArrowDropUpIcon(this.size, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InfoIconKt.InfoIcon(this.size, composer, flags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
