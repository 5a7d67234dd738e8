/*
 * Draws the add-circle vector icon with the localized add string as its content description, as a
 * composable body shared through one static instance. The composer comes in as the first argument
 * and an integer of change flags as the second.
 */
package app.chooseproject;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function2;
import app.compose.ComposeJvm;

import kotlin.Unit;
public final class AddIcon implements Function2 {

    public static final AddIcon INSTANCE = new AddIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the flags equal 2 and the composer reports skipping, the group
        // is skipped and no icon is emitted.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposeJvm.Icon(VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_baseline_add_circle, composer, 6), StringResources_androidKt.stringResource(R.string.add, composer, 0), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
