/*
 * One class serves as two placeholder content lambdas, picked by the int stored at construction. 0
 * draws a progress bar and any other value draws a progress circle, each with progress 0.0f. Both
 * branches run the same skip check before drawing.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class PlaceholderLambda implements Function2 {
    public static final PlaceholderLambda FirstPlaceholder = new PlaceholderLambda(0);
    public static final PlaceholderLambda SecondPlaceholder = new PlaceholderLambda(1);
    /**
     * Fixed in the constructor. The two shared instances use 0 and 1, but the switch sends every
     * value other than 0 to the circle branch.
     */
    public final int $switch_field;

    public PlaceholderLambda(int i) {
        this.$switch_field = i;
    }

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$switch_field) {
            case 0:
                Composer composer = (Composer) composerObj;
                // When the low two bits equal 2 (for example changed 2 or 6) and the composer is
                // skipping, skipToGroupEnd jumps past this group and nothing is drawn on this run.
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                RecordingPlaceholders.RecordingsProgressBar(0.0f, composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                RecordingPlaceholders.RecordingsProgressCircle(0.0f, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
