/*
 * Small composable bodies selected by kind and shared through four singletons. Empty draws
 * nothing, RotatedArrow and Arrow draw the arrow with and without a 180 degree rotation, and
 * RememberedState returns zero window insets. NavLambdas and PairLambdas wrap the first three.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class SlotLambda implements kotlin.jvm.functions.Function2 {
    public static final SlotLambda Empty = new SlotLambda(0);
    public static final SlotLambda RotatedArrow = new SlotLambda(1);
    public static final SlotLambda Arrow = new SlotLambda(2);
    public static final SlotLambda RememberedState = new SlotLambda(3);
    /**
     * 0 to 2 pick the first three branches; 3 and any other value reach the default branch.
     */
    public final int kind;

    public SlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Nothing is drawn either way; when skipping is allowed, the composer still moves
                // past the group.
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerObj;
                ComposerImpl composerImpl2;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // The rotate modifier turns the standard arrow by 180 degrees;
                    // PairLambdas.Primary uses this branch.
                    ArrowComposable.Arrow(androidx.compose.ui.draw.RotateKt.rotate(androidx.compose.ui.Modifier.Companion, 180.0F), composer2, 6, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composerObj;
                ComposerImpl composerImpl3;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    ArrowComposable.Arrow(null, composer3, 0, 1);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Never skips: the changed value is read but not tested. Returns the created state
            // instead of kotlin.Unit.INSTANCE, so callers receive that object.
            default: {
                Composer composer4 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                // The fixed key opens a replace group that the endReplaceGroup call below must
                // close before returning.
                composerImpl4.startReplaceGroup(-194095580);
                androidx.compose.foundation.layout.WindowInsets state = app.compose.ComposeJvm.windowInsets(0.0F, 0.0F, 0.0F, 0.0F);
                composerImpl4.endReplaceGroup();
                return state;
            }
        }
    }
}
