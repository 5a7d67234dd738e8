/*
 * Re-runs one of eight composables whose only argument besides the composer and flags is a
 * modifier. The constructor stores the modifier, the caller's changed flags and a kind. When
 * Compose calls invoke, it unboxes changed (throwing on null), ignores the result, and calls the
 * composable chosen by kind. That call gets the modifier and updateChangedFlags(flags | 1), and
 * invoke returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.ui.TermsAndPrivacyDisclaimer;
import contactsupport.ui.ContactSupportScreensKt;
import app.ui2.BadgeComponents;

/**
 * Restart lambda for composables that take only a modifier; {@code kind} selects the composable.
 */
public final class ComposeModifierAction implements kotlin.jvm.functions.Function2 {
    public final int flags;
    /**
     * Handed unchanged to whichever composable kind selects, so every target draws with the same
     * modifier it was first given.
     */
    public final androidx.compose.ui.Modifier modifier;
    public final int kind;

    /**
     * Parameter order is modifier, flags, kind. Because flags and kind are both ints, swapping
     * them compiles silently.
     */
    public ComposeModifierAction(androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Cases 0 to 6 each name one composable. Every other value, for example 7 or -3, falls to
        // ProBadge.
        switch (this.kind) {
            case 0:
                SharedComposablesKt.SpacedBox(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                SharedComposablesKt.ContentCard(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                TermsAndPrivacyDisclaimer.termsAndPrivacyDisclaimer(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ContactSupportScreensKt.addFloatingButton(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                // Kinds 4 to 6 all call labels defined in the recording measure screen, each
                // taking only the modifier.
                app.ui.recording.MeasureScreenKt.WortCorrectedLabel(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 5:
                app.ui.recording.MeasureScreenKt.WortAndAlcoholLabel(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                app.ui.recording.MeasureScreenKt.OutOfRangeLabel(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                BadgeComponents.ProBadge(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
