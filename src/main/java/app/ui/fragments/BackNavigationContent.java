package app.ui.fragments;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

import app.ui2.ButtonComposable;

import lb.A_2;

import yb.n_2;

public final class BackNavigationContent implements n_2 {

    public final InstrumentMeasurementsFragment fragment;

    public BackNavigationContent(InstrumentMeasurementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        Composer composer2 = (Composer) composer;
        int flags = ((Number) param).intValue();
        // Low bits equal to 2 together with x() select the K() path. Any other flags draw the back
        // button.
        if ((flags & 3) == 2 && ((ComposerImpl) composer2).x()) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            composerImpl.K();
        } else {
            String backText = app.bytes.H_2.m(composer2, AppResources.string.back);

            ((ComposerImpl) composer2).Q(-1950416648);
            boolean rememberRow = ((ComposerImpl) composer2).h(fragment);
            Object onBackAction = ((ComposerImpl) composer2).G();
            // A new FragmentPopAction is stored when h(fragment) is true or the slot still holds
            // l_2.a. Otherwise the stored action is reused.
            if (rememberRow || (onBackAction == l_2.a)) {
                onBackAction = new FragmentPopAction(fragment, 1);
                ((ComposerImpl) composer2).a0(onBackAction);
            }

            ((ComposerImpl) composer2).p(false);
            ButtonComposable.TextButton(backText, null, false, (yb.a_2) onBackAction, composer2, 0, 6);
        }
        return A_2.a;
    }
}
