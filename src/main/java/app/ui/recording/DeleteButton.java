package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import com.jalrezo.masterapp.R;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui2.ButtonComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
/**
 * Delete button whose Function0 is RecordingActionHandler in mode 1. Label must hold a LabelEntity
 * or null, and text is set to false on use.
 */
public final class DeleteButton implements Function2 {
    public final MutableState label, text;
    public final AdditionalValuesScreenScope viewModel;

    public DeleteButton(MutableState text, MutableState label, AdditionalValuesScreenScope additionalValuesScreenScope) {
        this.text = text;
        this.label = label;
        this.viewModel = additionalValuesScreenScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Nothing changed: skip the content of this group
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String btnText = StringResources_androidKt.stringResource(R.string.general_delete, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-1257569493);
        MutableState mutableState = this.text;
        boolean changed = composerImpl2.changed(mutableState);
        MutableState mutableState2 = this.label;
        boolean changed2 = changed | composerImpl2.changed(mutableState2);
        AdditionalValuesScreenScope additionalValuesScreenScope = this.viewModel;
        // The checks are combined with | rather than ||, so f and h run for every input on every
        // pass. A new handler is built if any check is true or G() returned Composer.Companion.getEmpty().
        boolean changed3 = changed2 | composerImpl2.changedInstance(additionalValuesScreenScope);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new RecordingActionHandler(mutableState, mutableState2, additionalValuesScreenScope, 1);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function0 supplier = (Function0) rememberedValue;
        composerImpl2.endReplaceGroup();
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
