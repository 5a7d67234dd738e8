/*
 * Draws the account title string resource as bold text. A single shared Function2 instance does
 * this, and Compose calls it with a Composer and a changed-flags integer.
 */
package app.account.ui;

import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import app.ui2.TextStyleConfig;

import kotlin.Unit;

import app.ui2.TextWeight;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;

public final class AccountTitleText implements Function2 {
    public static final AccountTitleText INSTANCE = new AccountTitleText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the low two bits of the flags equal 2 and the composer is
        // skipping. For example, flags 6 give 6 & 3 = 2 and can skip, while flags 0 always emit
        // the Text again.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposeJvm.Text(StringResources_androidKt.stringResource(R.string.account_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(TextWeight.bold, null, null).provide(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
