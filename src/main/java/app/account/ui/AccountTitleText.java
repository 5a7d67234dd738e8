package app.account.ui;

import app.bytes.StringResources;

import com.jalrezo.masterapp.R;

import textstyles.TextStyleConfig;

import core.Unit;

import typography.FontWeight;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import material.TextComponents;

import functions.Function2;

/**
 * Stateless body that draws the account title in bold. It is shared through INSTANCE.
 */
public final class AccountTitleText implements Function2 {
    public static final AccountTitleText INSTANCE = new AccountTitleText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The title is skipped only when the low two bits of the changed mask equal 2 and x()
        // returns true. In that case K() runs instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            TextComponents.text(StringResources.getString(composer, R.string.account_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(FontWeight.bold, null, null, 0, null, null, 62).resolve(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).K();
        }
        return Unit.INSTANCE;
    }
}
