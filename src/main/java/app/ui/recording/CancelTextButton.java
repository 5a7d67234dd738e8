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
 * Cancel button whose Function0 is a ToggleFlagAction with argument 8 over the given state.
 */
public final class CancelTextButton implements Function2 {
    public final MutableState text;

    public CancelTextButton(MutableState mutableState) {
        this.text = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Worked value: 6 & 3 = 2 allows the skip, while 5 & 3 = 1 always runs the body.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Nothing changed: skip the content of this group
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String btnText = StringResources_androidKt.stringResource(R.string.general_cancel, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-1257558517);
        MutableState mutableState = this.text;
        // A new ToggleFlagAction is built only when changed is true or G() returned Composer.Companion.getEmpty().
        // Otherwise the object from G() is cast to Function0 and passed to Button.
        boolean changed = composerImpl2.changed(mutableState);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ToggleFlagAction(mutableState, 8);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function0 supplier = (Function0) rememberedValue;
        composerImpl2.endReplaceGroup();
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
