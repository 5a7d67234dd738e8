/*
 * Composable content for the feed screen's top bar, drawing TopBarTitle with the feed_title
 * string; FeedButtons wraps its single shared INSTANCE.
 */
package app.feed.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bytes.StringResources;

import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FeedTitleContent implements Function2 {
    public static final FeedTitleContent INSTANCE = new FeedTitleContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low flag bits equal to 2 mean nothing changed, so a skipping composer jumps to the group
        // end and keeps the earlier title.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            TopBarTitleKt.TopBarTitle(StringResources.stringResource(composer, R.string.feed_title), null, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
