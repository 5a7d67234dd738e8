package app.feed.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bytes.PackageUtils;
import app.bytes.StringResources;

import com.jalrezo.masterapp.R;

import kotlin.Unit;

import material.IconComponents;

import kotlin.jvm.functions.Function2;

public final class RefreshButtonContent implements Function2 {
    public static final RefreshButtonContent INSTANCE = new RefreshButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and x() holds, K() runs instead of drawing
        // the icon.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).K();
        } else {
            // Draws the refresh arrow and passes the localized refresh_button_title string
            // alongside the painter.
            IconComponents.Icon(
                    PackageUtils.painterResource(R.drawable.icv_refresh_arrow, composer, 6),
                    StringResources.stringResource(composer, R.string.refresh_button_title),
                    null,
                    0L,
                    composer,
                    0,
                    12
            );
        }
        return Unit.INSTANCE;
    }
}
