package app.style.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.functions.Function2;
import app.icons.IconComposables;
import app.lang.Unit;
import app.bytes.PackageUtils;
import app.bytes.StringResources;

/**
 * Shared, stateless back arrow icon. The back string is its description.
 */
public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int i = ((Number) obj).intValue();
        // When the low two bits are 2 and x() returns true, K() runs and no icon is emitted.
        if ((i & 3) == 2 && ((ComposerImpl) composer2).x()) {
            ((ComposerImpl) composer2).K();
        } else {
            IconComposables.icon(PackageUtils.painterOf(R.drawable.ic_baseline_arrow_back, composer2, 6), StringResources.stringOf(composer2, R.string.back), null, 0L, composer2, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
