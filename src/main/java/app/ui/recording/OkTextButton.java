package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import com.jalrezo.masterapp.R;
import androidx.compose.ui.res.StringResources_androidKt;

import app.composables.ToggleFlagAction;

import app.ui2.ButtonComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
/**
 * OK button whose Function0 is a ToggleFlagAction with argument 9. This differs from AlertOkButton,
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
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String btnText = StringResources_androidKt.stringResource(R.string.general_alert_ok_btn, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(941540844);
        MutableState mutableState = this.text;
        // A new ToggleFlagAction is built only when changed is true or G() returned Composer.Companion.getEmpty().
        // Otherwise the stored object is reused.
        boolean changed = composerImpl2.changed(mutableState);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ToggleFlagAction(mutableState, 9);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function0 supplier = (Function0) rememberedValue;
        composerImpl2.endReplaceGroup();
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
