package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bytes.StringResources;

import com.jalrezo.masterapp.R;

import fonts.FontWeight;

import r0.Q3_2;

import styles.TextStyleConfig;

public final class PasswordHintText implements yb.n_2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final PasswordHintText INSTANCE = new PasswordHintText();
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Returns early without drawing text when the low two bits of the flags equal 2 and x()
        // holds.
        if ((((Number) $changed).intValue() & 3) == 2 && ((ComposerImpl) $composer).x()) {
            ((ComposerImpl) $composer).K();
            return lb.A_2.a;
        }
        // Only the label and a bold style are passed; the style is resolved again on every call.
        Q3_2.b(StringResources.stringResource((Composer) $composer, R.string.current_password_hint), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(FontWeight.bold, null, null, 0, null, null, 62).resolve((Composer) $composer), (Composer) $composer, 0, 0, 65534);
        return lb.A_2.a;
    }
}
