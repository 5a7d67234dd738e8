package app.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.ColorResources_androidKt;

import kotlin.Unit;

import app.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;

/**
 * Renders the eye / eye-hide icon of the password visibility toggle. Switches
 * between {@code icv_eye} and {@code icv_eye_hide} drawables based on the
 * captured visibility flag.
 */
public final class PasswordVisibilityIcon implements Function2 {
    /**
     * True shows icv_eye and false shows icv_eye_hide. The value is fixed for this instance, so a
     * change of visibility needs a new lambda.
     */
    public final boolean visible;

    /**
     * Build the eye-icon lambda. Caller passes the current visibility flag.
     */
    public PasswordVisibilityIcon(boolean visible) {
        this.visible = visible;
    }

    /**
     * Resolves the drawable based on {@code visible}, tints it with the ghost
     * small button font colour and draws it as an icon.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips when the low two bits of the changed flags equal 2 and the composer is skipping.
        if ((((Number) changedObj).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposeJvm.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(visible ? R.drawable.icv_eye : R.drawable.icv_eye_hide, composer, 0), "Password visibility toggle",
                    null, ColorResources_androidKt.colorResource(R.color.fontGhostSmallButton, composer, 0), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
