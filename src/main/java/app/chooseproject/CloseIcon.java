/*
 * Draws the close vector icon with the general_close string as its description, as a composable
 * body shared through one static instance. The composer is the first argument and an integer of
 * change flags the second.
 */
package app.chooseproject;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function2;
import app.compose.ComposeJvm;

import kotlin.Unit;
public final class CloseIcon implements Function2 {

    public static final CloseIcon INSTANCE = new CloseIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips the whole group only when the low two flag bits equal 2 and the composer is
        // skipping; in any other case the icon is emitted again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposeJvm.Icon(VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_baseline_close, composer, 6), StringResources_androidKt.stringResource(R.string.general_close, composer, 0), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
