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
 * OK button whose Supplier is a ToggleFlagAction with argument 9. This differs from AlertOkButton,
 * which uses 18 with the same label.
 */
public final class OkTextButton implements Function2 {
    public final MutableState text;

    public OkTextButton(MutableState mutableState) {
        this.text = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Worked value: 14 & 3 = 2 allows the skip, while 15 & 3 = 3 always runs the body.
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
        composerImpl2.Q(941540844);
        MutableState mutableState = this.text;
        // A new ToggleFlagAction is built only when changed is true or G() returned l_2.a.
        // Otherwise the stored object is reused.
        boolean changed = composerImpl2.f(mutableState);
        Object rememberedValue = composerImpl2.G();
        if (changed || rememberedValue == l_2.a) {
            rememberedValue = new ToggleFlagAction(mutableState, 9);
            composerImpl2.a0(rememberedValue);
        }
        Supplier supplier = (Supplier) rememberedValue;
        composerImpl2.p(false);
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
