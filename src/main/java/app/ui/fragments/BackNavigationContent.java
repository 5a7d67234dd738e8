/*
 * Composable content lambda that draws a back TextButton for an InstrumentMeasurementsFragment,
 * labelled with the R.string.back text. The button's click action is a FragmentPopAction kept in
 * the composer's remembered slot. The same object is therefore reused across recompositions for as
 * long as the fragment instance stays the same.
 */
package app.ui.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

import app.ui2.ButtonComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class BackNavigationContent implements Function2 {

    public final InstrumentMeasurementsFragment fragment;

    public BackNavigationContent(InstrumentMeasurementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        Composer composer2 = (Composer) composer;
        // Compose changed flags; the Integer argument is unboxed as a Number.
        int flags = ((Number) param).intValue();
        // Example: low two bits equal to 2 on a skipping composer mean nothing changed, so the
        // whole body is skipped.
        if ((flags & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            composerImpl.skipToGroupEnd();
        } else {
            String backText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer2, 0);

            ((ComposerImpl) composer2).startReplaceGroup(-1950416648);
            boolean rememberRow = ((ComposerImpl) composer2).changedInstance(fragment);
            Object onBackAction = ((ComposerImpl) composer2).rememberedValue();
            // A new FragmentPopAction is stored when h(fragment) is true or the slot still holds
            // Composer.Companion.getEmpty(). Otherwise the stored action is reused.
            if (rememberRow || (onBackAction == Composer.Companion.getEmpty())) {
                // Mode 1 selects FragmentPopAction's default branch.
                onBackAction = new FragmentPopAction(fragment, 1);
                ((ComposerImpl) composer2).updateRememberedValue(onBackAction);
            }

            ((ComposerImpl) composer2).endReplaceGroup();
            ButtonComposable.TextButton(backText, null, false, (kotlin.jvm.functions.Function0) onBackAction, composer2, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
