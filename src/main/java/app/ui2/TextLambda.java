/*
 * Keeps the text, modifier, click handler, style provider, line limit and extra flags from one
 * StyledTextComponents.ClickableLabel call. When invoked, it replays them with the first change
 * word forced.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final StyleProvider provider;
    public final int maxLines;
    /**
     * An ordinary argument of ClickableLabel, distinct from the change flags held in a local of
     * the same name in invoke.
     */
    public final int flags;
    public final int changed;
    public final int changed2;

    public TextLambda(String text, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onClick, StyleProvider provider, int maxLines, int flags, int changed, int changed2) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.provider = provider;
        this.maxLines = maxLines;
        this.flags = flags;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.flags;
        // changed2 is forwarded as stored; only changed gains bit 0.
        StyledTextComponents.ClickableLabel(this.text, this.modifier, this.onClick, this.provider, this.maxLines, i, composer, flags, this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
