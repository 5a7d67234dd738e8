/*
 * A singleton composable lambda that draws the offline hint when Compose cannot skip it.
 */
package app.feed.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** FeedButtons.errorItem's content: the offline hint. Written beside its siblings CloseButtonContent and RefreshButtonContent. */
public final class OfflineHintContent implements Function2 {
    public static final OfflineHintContent INSTANCE = new OfflineHintContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the change flags equal 2 and the composer allows
        // skipping, keeping the earlier hint; any other value, such as 3, draws the hint again.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            FeedListScreenKt.OfflineHint(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
