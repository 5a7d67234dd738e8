/*
 * Draws the different-user alert message in standard weight and small size. A single shared
 * Function2 instance does this, and Compose calls it with a Composer and changed flags.
 */
package app.account.ui;

import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import app.ui2.TextStyleConfig;

import kotlin.Unit;

import app.ui2.TextSize;

import app.ui2.TextWeight;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;

public final class DifferentUserAlertText implements Function2 {
    public static final DifferentUserAlertText INSTANCE = new DifferentUserAlertText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags with low bits 2, such as 2 or 6, skip the group only while the composer is
        // skipping. In every other case the Text is emitted again with the same fixed style.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposeJvm.Text(StringResources_androidKt.stringResource(R.string.different_user_alert_msg, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(TextWeight.standard, TextSize.small, null).provide(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
