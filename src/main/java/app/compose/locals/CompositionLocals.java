/*
 * Holds one shared composition local of type w1_2, created once from DefaultLocalFactory's
 * singleton instance.
 */
package app.compose.locals;

import androidx.compose.runtime.w1_2;

public abstract class CompositionLocals {
    public static final w1_2 defaultLocal = new w1_2(DefaultLocalFactory.INSTANCE);
}
