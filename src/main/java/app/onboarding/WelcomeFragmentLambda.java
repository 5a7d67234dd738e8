/*
 * Re-invokes one of four welcome-screen composables on a WelcomeFragment, chosen by kind: 0 the
 * description, 1 the title, 2 the finish button, and any other value the item list. All branches
 * share the same flag handling. The incoming changed value is read but discarded, and the stored
 * flags are ORed with 1 and passed through updateChangedFlags as the changed argument of the
 * fragment method. Because kind is never range-checked, an unexpected kind draws the item list.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.onboarding.WelcomeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WelcomeFragmentLambda implements Function2 {
    public final int kind;
    public final WelcomeFragment fragment;
    /**
     * Holds the flags from the original call; after the OR, 0 becomes 1, so the forwarded value
     * always has bit 0 set.
     */
    public final int flags;

    public WelcomeFragmentLambda(WelcomeFragment fragment, int flags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        int flags = this.flags;
        switch(kind) {

            case 0:
                androidx.compose.runtime.Composer composer = (Composer) p0;
                ((Integer)p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                fragment.WelcomeDescription(composer, updateChangedFlags);
                return Unit.INSTANCE;

            case 1:
                androidx.compose.runtime.Composer composer1 = (Composer) p0;
                ((Integer)p1).intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                fragment.WelcomeTitle(composer1, updateChangedFlags1);
                return Unit.INSTANCE;

            case 2:
                androidx.compose.runtime.Composer composer2 = (Composer) p0;
                ((Integer)p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                fragment.FinishButton(composer2, updateChangedFlags2);
                return Unit.INSTANCE;

            // Also handles every kind above 2 and any negative kind.
            default:
                androidx.compose.runtime.Composer composer3 = (Composer) p0;
                ((Integer)p1).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                fragment.WelcomeItems(composer3, updateChangedFlags3);
                return Unit.INSTANCE;

        }
    }
}
