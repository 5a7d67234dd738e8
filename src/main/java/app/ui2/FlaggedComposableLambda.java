package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u0_2;

// Restart lambda shared by several composables; kind selects which one is re-invoked.
public final class FlaggedComposableLambda implements yb.n_2 {
    public final int kind;
    public final H0.r_2 modifier;
    public final int flags;
    /**
     * Passed as the second argument of every target; Divider reads this position as its defaults
     * bits.
     */
    public final int value;

    public FlaggedComposableLambda(H0.r_2 modifier, int flags, int value, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
        this.value = value;
    }

    /**
     * Replays the call with the stored flags plus the force bit (flags | 1), so the restarted
     * composable never skips. The changed argument is only cast to Integer and is otherwise
     * ignored.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                int flags = u0_2.updateChangedFlags(this.flags | 1);
                H0.r_2 modifier = this.modifier;
                DividerKt.Divider(flags, value, modifier, composer);
                return lb.A_2.a;
            }
            case 1: {
                int flags = u0_2.updateChangedFlags(this.flags | 1);
                H0.r_2 modifier2 = this.modifier;
                ProgressComposable.Progress(flags, value, modifier2, composer);
                return lb.A_2.a;
            }
            case 2: {
                int flags = u0_2.updateChangedFlags(this.flags | 1);
                H0.r_2 modifier3 = this.modifier;
                DecorationComposable.Decoration(flags, value, modifier3, composer);
                return lb.A_2.a;
            }
            // Any kind other than 0, 1 or 2 re-invokes Arrow.
            default: {
                int flags = u0_2.updateChangedFlags(this.flags | 1);
                H0.r_2 modifier4 = this.modifier;
                ArrowComposable.Arrow(flags, value, modifier4, composer);
                return lb.A_2.a;
            }
        }
    }
}
