/*
 * Draws the filter sheet's title as a Compose content lambda. The shared instance skips when the
 * low two flag bits are 2 and the composer is skipping; otherwise it loads a string resource and
 * hands it to TopBarTitle.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import app.ui2.TopBarTitleKt;
import kotlin.jvm.functions.Function2;
public final class RecordingsFilterTitle implements Function2 {
    public static final RecordingsFilterTitle INSTANCE = new RecordingsFilterTitle();

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skip when the composer reports that nothing has changed
        if ((((Number) changedObj).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The title text is looked up through the composer on each run instead of being stored, so
        // it follows the composer's current resources.
        TopBarTitleKt.TopBarTitle(StringResources_androidKt.stringResource(R.string.readings_filter_bottomsheetmenu_title, composer, 0), null, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
