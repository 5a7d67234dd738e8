/*
 * Re-invokes one of two onboarding composables with stored int arguments. The first constructor
 * fixes kind 0 and targets WelcomeItem on a WelcomeFragment; the second fixes kind 1 and keeps a
 * String array for TextListComposables.invokeTextList. arg2 and arg3 play different roles in the
 * two kinds. Kind 0 passes arg2 as a plain argument and builds the changed flags from arg3,
 * whereas kind 1 builds the changed flags from arg2 and passes arg3 last.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.common.TextListComposables;

import com.jalrezo.masterapp.onboarding.WelcomeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WelcomeArgsLambda implements Function2 {
    public final int kind;
    public final int arg0;
    public final int arg1;
    /**
     * Holds a WelcomeFragment for kind 0 and a String array for kind 1; invoke casts it back
     * according to kind.
     */
    public final Object target;
    public final int arg2;
    public final int arg3;

    public WelcomeArgsLambda(WelcomeFragment fragment, int arg0, int arg1, int arg2, int arg3) {
        kind = 0;
        this.target = fragment;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public WelcomeArgsLambda(int arg0, int arg1, String[] args, int arg2, int arg3) {
        kind = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.target = args;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int titleFlags;
        String[] extra;
        switch(kind){
            case 0:
                Composer titleComposer = (Composer) composer;
                ((Integer) changed).intValue();
                titleFlags = RecomposeScopeImplKt.updateChangedFlags(arg3 | 0x1);
                ((WelcomeFragment) target).WelcomeItem(arg0, arg1, arg2, titleComposer, titleFlags);
                return Unit.INSTANCE;
            // The constructors only ever produce kind 0 or 1, so this branch serves kind 1.
            default:
                Composer listComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(arg2 | 0x1);
                extra = (String[]) target;
                int i = arg3;
                // Arguments go in this order: arg0, arg1, the strings, the composer, the flags
                // built from arg2 with bit 0 set, and then arg3.
                TextListComposables.invokeTextList(arg0, arg1, extra, listComposer, updateChangedFlags2, i);
                return Unit.INSTANCE;
        }
    }
}
