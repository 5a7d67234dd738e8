package app.style.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function2;
import app.compose.ComposeJvm;
import kotlin.Unit;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Draws a back-arrow icon from a vector drawable resource, with the back string resource as its
 * content description. A single shared instance is used everywhere.
 */
public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int i = ((Number) obj).intValue();
        // A result of 2 for (i & 3) means no inputs changed; if the composer is also skipping, the
        // earlier icon is kept and nothing is drawn again.
        if ((i & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // Both the vector and the string are loaded through the composer, so they follow
            // resource and configuration changes on recomposition.
            ComposeJvm.Icon(VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_baseline_arrow_back, composer2, 6), StringResources_androidKt.stringResource(R.string.back, composer2, 0), null, 0L, composer2, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
