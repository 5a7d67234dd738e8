package app.account.ui;

import com.jalrezo.masterapp.R;

import app.bytes.StringResources;

import drawables.DrawableLoader;

import core.Unit;

import material.IconComponents;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import functions.Function2;

/**
 * Draws the close icon, labelled with the general_close string, through the shared stateless
 * INSTANCE.
 */
public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is skipped only when the low two bits equal 2 and x() returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            IconComponents.icon(DrawableLoader.painter(R.drawable.ic_baseline_close, composer, 0), StringResources.getString(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).K();
        }
        return Unit.INSTANCE;
    }
}
