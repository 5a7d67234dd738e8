/*
 * Re-runs one of three composables that take a modifier and a title. Either constructor stores the
 * modifier, the title, the changed flags, an extra int and a kind. Invoke unboxes changed without
 * using it and switches on kind. It passes the stored flags through updateChangedFlags with bit 0
 * set, and passes extraFlags on untouched.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.BadgeComponents;
import app.ui2.StyledTextComponents;

/**
 * Restart lambda for composables that take a modifier and a title; {@code kind} selects the composable.
 */
public final class ComposeTitleAction implements kotlin.jvm.functions.Function2 {
    public final int flags;
    /**
     * Passed as the last argument of every callee exactly as stored. Unlike flags, it is not
     * changed with | 1 or updateChangedFlags.
     */
    public final int extraFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final int kind;

    /**
     * Fixes kind 2, so objects built here always reach the default SecondaryLabel branch. This
     * constructor takes title before modifier; the other one takes them in the reverse order.
     */
    public ComposeTitleAction(String title, androidx.compose.ui.Modifier modifier, int flags, int extraFlags) {
        this.kind = 2;
        this.title = title;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public ComposeTitleAction(androidx.compose.ui.Modifier modifier, String title, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Kinds 0 and 1 are explicit. Any other value falls to SecondaryLabel.
        switch (this.kind) {
            case 0:
                SharedComposablesKt.TitleRow(this.modifier, this.title, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                BadgeComponents.BadgeTitle(this.modifier, this.title, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return kotlin.Unit.INSTANCE;
            default:
                // SecondaryLabel takes the title first and the modifier second, the reverse of the
                // two other callees.
                StyledTextComponents.SecondaryLabel(this.title, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
