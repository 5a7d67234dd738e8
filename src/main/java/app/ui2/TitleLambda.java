package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u0_2;

/**
 * Restart lambda for three labels: kind 0 is CenteredHeaderLabel, kind 1 is CaptionLabel, and any
 * other value is TitleText. Unlike LabelLambda, the modifier is typed H0.r_2.
 */
public final class TitleLambda implements yb.n_2 {
    public final int kind;
    public final String text;
    public final H0.r_2 modifier;
    public final int changed;

    public TitleLambda(String text, H0.r_2 modifier, int changed, int kind) {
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
        switch (kind) {
            case 0:
                // changed | 1 sets the force bit, so a restart never takes the skip path.
                int flags = u0_2.updateChangedFlags(this.changed | 1);
                StyledTextComponents.CenteredHeaderLabel(this.text, this.modifier, composer, flags);
                return lb.A_2.a;
            case 1:
                int flags2 = u0_2.updateChangedFlags(this.changed | 1);
                StyledTextComponents.CaptionLabel(this.text, this.modifier, composer, flags2);
                return lb.A_2.a;
            default:
                int flags3 = u0_2.updateChangedFlags(this.changed | 1);
                t5.TitleTextKt.TitleText(this.text, this.modifier, composer, flags3);
                return lb.A_2.a;
        }
    }
}
