/*
 * Holds a modifier and two integers so that Divider, Progress, Decoration or Arrow can be called
 * again. Each branch sets bit 0 on the saved flags and forwards value unchanged. DividerKt builds
 * kind 0 and passes its defaults mask as value.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart lambda shared by several composables; kind selects which one is re-invoked.
public final class FlaggedComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects Divider, 1 Progress and 2 Decoration; any other value falls through to Arrow.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    /**
     * Passed through untouched. For Divider it is the defaults mask, whose lowest bit makes
     * Divider use the default modifier.
     */
    public final int value;

    public FlaggedComposableLambda(androidx.compose.ui.Modifier modifier, int flags, int value, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                // Divider takes its integers before the modifier and composer, unlike the other
                // three calls. Each argument order must match its callee's signature.
                DividerKt.Divider(flags, value, modifier, composer);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                ProgressComposable.Progress(modifier2, composer, flags, value);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.Modifier modifier3 = this.modifier;
                DecorationComposable.Decoration(modifier3, composer, flags, value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.Modifier modifier4 = this.modifier;
                ArrowComposable.Arrow(modifier4, composer, flags, value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
