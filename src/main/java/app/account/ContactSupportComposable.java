/*
 * Draws the contact-support name hint as text in the placeholder color, and is exposed as a single
 * shared INSTANCE for use as a composable lambda.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.ui2.TextStyleConfig;

import app.bytes.StringResources;

import kotlin.Unit;

import app.ui2.TextColor;

import app.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;

public final class ContactSupportComposable implements Function2 {
    public static final ContactSupportComposable INSTANCE = new ContactSupportComposable();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (androidx.compose.runtime.Composer) p0;
        int $force = ((java.lang.Number)p1).intValue();
        ComposerImpl composerImpl;
        // When the low two bits equal exactly 2 and the composer reports it may skip, the group is
        // skipped and its earlier output is kept; the ComposerImpl cast happens only after the
        // first test passes.
        if(($force & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Only the hint string and the style are supplied; every other argument is null or zero.
        ComposeJvm.Text(StringResources.stringResource(composer, R.string.contact_support_name_hint), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(null, null, TextColor.placeholder).provide(composer), composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }
}
