/*
 * Replays one of three composables that take a string and a modifier. Kind 0 calls
 * CenteredTitleLabel, kind 1 HeaderLabel, and any other kind TopBarTitle, each with the saved
 * text, modifier and forced flags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Original change flags; bit 0 is added on replay.
     */
    public final int changed;

    public LabelLambda(String text, androidx.compose.ui.Modifier modifier, int changed, int kind) {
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
        // Each branch passes a fixed trailing integer, 0 or 4, and HeaderLabel also gets null in
        // its third slot. These constants must follow each callee's signature.
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StyledTextComponents.CenteredTitleLabel(this.text, this.modifier, composer, flags, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StyledTextComponents.HeaderLabel(this.text, this.modifier, null, composer, flags2, 4);
                return kotlin.Unit.INSTANCE;
            default:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopBarTitleKt.TopBarTitle(this.text, this.modifier, composer, flags3, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
