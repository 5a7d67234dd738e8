/*
 * Draws the barcode-scan vector icon, described by the scanned-barcode field title string, as a
 * composable body shared through one static instance. The composer is the first argument and an
 * integer of change flags the second.
 */
package app.chooseproject;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function2;
import app.compose.ComposeJvm;

import kotlin.Unit;
public final class BarcodeIcon implements Function2 {

    public static final BarcodeIcon INSTANCE = new BarcodeIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The group is skipped only when the low two flag bits equal 2 and the composer is
        // skipping; otherwise the icon is drawn again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposeJvm.Icon(VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.icv_scan_barcode, composer, 6), StringResources_androidKt.stringResource(R.string.scanned_barcode_textfield_title, composer, 0), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
