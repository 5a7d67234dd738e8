package app.ui2;

import androidx.compose.runtime.Composer;

/**
 * Returns a p1.J_2 computed from the current composer during composition.
 */
public interface StyleProvider {
    p1.J_2 provide(Composer composer);
}
