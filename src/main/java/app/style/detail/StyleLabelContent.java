package app.style.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui2.TopBarTitleKt;

/**
 * Draws the top bar title from the style string resource. A single shared instance is used
 * everywhere.
 */
public final class StyleLabelContent implements Function2 {
    public static final StyleLabelContent INSTANCE = new StyleLabelContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // A result of 2 for ($changed & 3) means no inputs changed; if the composer is also
        // skipping, the existing title is kept.
        if (($changed & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // The string is loaded through the composer, so the title follows locale changes on
            // recomposition.
            String title = StringResources_androidKt.stringResource(R.string.style, composer2, 0);
            TopBarTitleKt.TopBarTitle(title, null, composer2, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
