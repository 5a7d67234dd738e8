package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import components.IconComponents;
import graphics.DrawableLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.bytes.StringResources;

/**
 * Shared body that draws the ic_baseline_close icon and passes the general_close text along with
 * its painter.
 */
public final class CloseIcon implements Function2 {
    public static final CloseIcon INSTANCE = new CloseIcon();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // Low flag bits of 2 with x() true skip the icon and call K().
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).x()) {
            ((ComposerImpl) composer2).K();
        } else {
            IconComponents.Icon
            (
                DrawableLoader.painterResource(R.drawable.ic_baseline_close, composer2, 0),
                StringResources.getString(composer2, R.string.general_close),
                null,
                0L,
                composer2,
                0,
                12
            );
        }
        return Unit.INSTANCE;
    }
}
