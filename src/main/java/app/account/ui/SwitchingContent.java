/*
 * Restart lambda that Compose stores for a recompose scope and calls again with a Composer to
 * redraw a composable taking three callbacks. The kind fixed at construction chooses
 * showLogoutDialog, segmentedAuthOptions or threeActionContent. Each branch passes first, second
 * and third in that order, together with the captured flags.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import timestamp.TimestampComposables;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class SwitchingContent implements Function2 {
    public final int kind;
    /**
     * These are the changed flags of the original call. They are not the integer Compose passes to
     * invoke.
     */
    public final int flags;
    public final Function0 third;
    public final Function0 first;
    public final Function0 second;

    public SwitchingContent(Function0 first, Function0 second, Function0 third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this restart lambda re-invokes
        switch (this.kind) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before updateChangedFlags marks the call as a forced
                // recomposition. For example, captured flags 6 become 7 before the update.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LogoutDialogKtKt.showLogoutDialog(this.first, this.second, this.third, it, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AuthOptionsKt.segmentedAuthOptions(this.first, this.second, this.third, it2, changedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, including negative values, reaches threeActionContent.
            default:
                Composer it3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TimestampComposables.threeActionContent(this.first, this.second, this.third, it3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
