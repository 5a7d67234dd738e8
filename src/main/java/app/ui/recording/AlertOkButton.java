package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l_2;

import com.jalrezo.masterapp.AppResources;

import app.bytes.StringResources;

import app.composables.ToggleFlagAction;

import app.ui2.ButtonComposable;

import base.Unit;

import functions.Function2;
import functions.Supplier;

/**
 * OK button whose Supplier is a ToggleFlagAction built over the given state.
 */
public final class AlertOkButton implements Function2 {
    public final MutableState state;

    public AlertOkButton(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // With changed 6, 6 & 3 = 2, so the body may be skipped. With 7, 7 & 3 = 3 and the body
        // always runs.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Nothing changed: skip the content of this group
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.INSTANCE;
            }
        }
        String btnText = StringResources.stringResource(composer, AppResources.string.general_alert_ok_btn);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.Q(-577441153);
        MutableState mutableState = this.state;
        // A new ToggleFlagAction is built and handed to a0 only when changed is true or G()
        // returned l_2.a. Otherwise the object from G() is cast and passed to Button.
        boolean changed = composerImpl2.f(mutableState);
        Object rememberedValue = composerImpl2.G();
        if (changed || rememberedValue == l_2.a) {
            rememberedValue = new ToggleFlagAction(mutableState, 18);
            composerImpl2.a0(rememberedValue);
        }
        Supplier supplier = (Supplier) rememberedValue;
        composerImpl2.p(false);
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
