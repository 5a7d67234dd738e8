/*
 * Draws the top bar title from the project_plural string resource as a composable body shared
 * through one static instance; the composer is the first argument and the change flags the second.
 */
package app.chooseproject;

import androidx.compose.ui.res.StringResources_androidKt;
import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class ProjectPluralText implements Function2 {

    public static final ProjectPluralText INSTANCE = new ProjectPluralText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Nothing is emitted when the low two flag bits equal 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        TopBarTitleKt.TopBarTitle(StringResources_androidKt.stringResource(R.string.project_plural, composer, 0), null, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
