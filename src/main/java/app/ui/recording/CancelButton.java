package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui2.ButtonComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
/**
 * Button labelled with general_cancel. Its Function0 is AdditionalValue2 with argument 2 over the
 * same scope as ChangeButton uses.
 */
public final class CancelButton implements Function2 {
    public final AdditionalValuesScreenScope viewModel;

    public CancelButton(AdditionalValuesScreenScope additionalValuesScreenScope) {
        this.viewModel = additionalValuesScreenScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Worked value: 2 & 3 = 2 allows the skip, while 0 & 3 = 0 always runs the body.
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
        composerImpl2.startReplaceGroup(-882799392);
        AdditionalValuesScreenScope additionalValuesScreenScope = this.viewModel;
        // A new AdditionalValue2 is built only when h reports the scope changed or G() returned
        // Composer.Companion.getEmpty(). Otherwise the stored object is reused as the Function0.
        boolean changed = composerImpl2.changedInstance(additionalValuesScreenScope);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AdditionalValue2(additionalValuesScreenScope, 2);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function0 supplier = (Function0) rememberedValue;
        composerImpl2.endReplaceGroup();
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
