/*
 * Composes one of three text labels again, choosing it by kind and using the text, modifier and
 * change flags saved from the original call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for three labels: kind 0 is CenteredHeaderLabel, kind 1 is CaptionLabel, and any
 * other value is TitleText. Unlike LabelLambda, the modifier is typed androidx.compose.ui.Modifier.
 */
public final class TitleLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Original change flags; each branch ORs in bit 0 before updateChangedFlags so the label runs
     * again.
     */
    public final int changed;

    public TitleLambda(String text, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed argument passed in is only checked to be a non-null Integer; the saved flags
        // replace it.
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike the calls in LabelLambda, none of these three takes a trailing integer
                // after the flags.
                StyledTextComponents.CenteredHeaderLabel(this.text, this.modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StyledTextComponents.CaptionLabel(this.text, this.modifier, composer, flags2);
                return kotlin.Unit.INSTANCE;
            default:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                t5.TitleTextKt.TitleText(this.text, this.modifier, composer, flags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
