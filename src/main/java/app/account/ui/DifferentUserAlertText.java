package app.account.ui;

import app.bytes.StringResources;

import com.jalrezo.masterapp.R;

import textstyles.TextStyleConfig;

import core.Unit;

import typography.FontSize;

import typography.FontWeight;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import material.TextComponents;

import functions.Function2;

/**
 * Stateless body that draws the different-user alert message in standard weight and small size. It
 * is shared through INSTANCE.
 */
public final class DifferentUserAlertText implements Function2 {
    public static final DifferentUserAlertText INSTANCE = new DifferentUserAlertText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The message is skipped only when the low two bits equal 2 and x() returns true. K() runs
        // in its place.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            TextComponents.text(StringResources.getString(composer, R.string.different_user_alert_msg), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(FontWeight.standard, FontSize.small, null, 0, null, null, 60).resolve(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).K();
        }
        return Unit.INSTANCE;
    }
}
