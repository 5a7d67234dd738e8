/*
 * Composable content drawing the refresh icon from icv_refresh_arrow with the refresh_button_title
 * string as its content description; FeedButtons.refreshButtonItem wraps its shared INSTANCE.
 */
package app.feed.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import kotlin.Unit;

import app.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;

public final class RefreshButtonContent implements Function2 {
    public static final RefreshButtonContent INSTANCE = new RefreshButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With changed flags whose low two bits are 2 and a skipping composer, drawing is skipped;
        // e.g. flags 2 skip, while 0 or 3 redraw the icon.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposeJvm.Icon(
                    VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.icv_refresh_arrow, composer, 6),
                    StringResources_androidKt.stringResource(R.string.refresh_button_title, composer, 0),
                    null,
                    0L,
                    composer,
                    0,
                    12
            );
        }
        return Unit.INSTANCE;
    }
}
