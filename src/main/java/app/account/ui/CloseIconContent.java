/*
 * Draws the close drawable as an Icon and uses the general_close string as its content
 * description. A single shared Function2 instance does this, and Compose calls it with a Composer
 * and changed flags.
 */
package app.account.ui;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import app.compose.ComposeJvm;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is skipped only when the low two bits of the flags are 2 and the composer is
        // skipping. Any other combination, such as flags 1 (1 & 3 = 1), draws it again.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposeJvm.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_baseline_close, composer, 0), StringResources_androidKt.stringResource(R.string.general_close, composer, 0), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
