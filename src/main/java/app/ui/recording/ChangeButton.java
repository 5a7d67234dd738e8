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
 * Button labelled with change_button_title. Its Function0 is AdditionalValue2 with argument 1 over
 * the screen scope.
 */
public final class ChangeButton implements Function2 {
    public final AdditionalValuesScreenScope viewModel;

    public ChangeButton(AdditionalValuesScreenScope additionalValuesScreenScope) {
        this.viewModel = additionalValuesScreenScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Worked value: 10 & 3 = 2 allows the skip, while 9 & 3 = 1 always runs the body.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Nothing changed: skip the content of this group
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String btnText = StringResources_androidKt.stringResource(R.string.change_button_title, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-882815417);
        AdditionalValuesScreenScope additionalValuesScreenScope = this.viewModel;
        // Here changed comes from h on the scope, not f. A new AdditionalValue2 is made only when
        // changed is true or G() returned Composer.Companion.getEmpty(); otherwise the earlier object is cast to Function0.
        boolean changed = composerImpl2.changedInstance(additionalValuesScreenScope);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AdditionalValue2(additionalValuesScreenScope, 1);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function0 supplier = (Function0) rememberedValue;
        composerImpl2.endReplaceGroup();
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
