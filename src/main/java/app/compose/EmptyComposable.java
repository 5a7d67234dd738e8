/*
 * Both paths return Unit without emitting anything; the only work is skipping the group when the
 * flags and the composer allow it.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content that renders nothing.
public final class EmptyComposable implements Function2 {
    public static final EmptyComposable INSTANCE = new EmptyComposable();

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only flags whose low two bits equal 2, such as 2 or 6, combined with a skipping
        // composer, reach skipToGroupEnd.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
