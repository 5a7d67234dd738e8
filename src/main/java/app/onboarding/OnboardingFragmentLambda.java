/*
 * Re-invokes one of three onboarding fragment composables for Compose, chosen by kind: 0 draws the
 * description, 1 the title, and any other value the continue button. Each branch ignores the
 * incoming changed value. Instead it ORs the stored flags with 1, passes them through
 * updateChangedFlags, and hands the result to the fragment method.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.onboarding.OnboardingFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OnboardingFragmentLambda implements Function2 {
    public final int kind;
    public final OnboardingFragment fragment;
    /**
     * Holds the changed flags from the original call; invoke ORs in bit 0 each time, so for
     * example 6 becomes 7.
     */
    public final int flags;

    public OnboardingFragmentLambda(OnboardingFragment fragment, int flags, int kind) {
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
                fragment.description(composer, updateChangedFlags);
                return Unit.INSTANCE;

            case 1:
                androidx.compose.runtime.Composer composer1 = (Composer) p0;
                ((Integer)p1).intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                fragment.title(composer1, updateChangedFlags1);
                return Unit.INSTANCE;

            // Handles kind 2 and every other value.
            default:
                androidx.compose.runtime.Composer composer2 = (Composer) p0;
                ((Integer)p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                fragment.continueButton(composer2, updateChangedFlags2);
                return Unit.INSTANCE;

        }
    }
}
