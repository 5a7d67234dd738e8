package app.ui2;

import androidx.compose.runtime.Composer;

/**
 * Returns a TextStyle computed from the current composer during composition.
 */
public interface StyleProvider {
    androidx.compose.ui.text.TextStyle provide(Composer composer);
}
