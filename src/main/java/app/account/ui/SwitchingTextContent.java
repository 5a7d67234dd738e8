/*
 * Stores what a recompose scope needs to call a text composable again: a display string, a click
 * callback, the original changed flags and a kind selector.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.ui2.FormComponentsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

/**
 * One restart lambda serves authButton, externalLinkText and clickableText. It re-invokes the chosen one with
 * the captured text and callback.
 */
public final class SwitchingTextContent implements Function2 {
    /**
     * Kind is fixed at construction, so each instance always redraws the same composable.
     */
    public final int kind;
    /**
     * Flags are the changed flags captured from the first call. invoke uses these instead of its
     * integer argument.
     */
    public final int flags;
    public final Function0 onClick;
    public final String text;

    /**
     * The argument order differs from the other switching classes: flags and kind come before text
     * and onClick.
     */
    public SwitchingTextContent(int flags, int kind, String text, Function0 onClick) {
        this.kind = kind;
        this.flags = flags;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this restart lambda re-invokes
        switch (this.kind) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into the captured flags forces the redraw. For example, flags 4 become
                // 5 before updateChangedFlags adjusts them for the restart.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AuthOptionsKt.authButton(this.text, this.onClick, it, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FormComponentsKt.externalLinkText(this.text, this.onClick, it2, changedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 goes to clickableText.
            default:
                Composer it3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FormComponentsKt.clickableText(this.text, this.onClick, it3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
