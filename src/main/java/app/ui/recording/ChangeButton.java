package app.ui.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l_2;

import com.jalrezo.masterapp.AppResources;

import app.bytes.StringResources;

import app.ui2.ButtonComposable;

import base.Unit;

import functions.Function2;
import functions.Supplier;

/**
 * Button labelled with change_button_title. Its Supplier is AdditionalValue2 with argument 1 over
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
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.INSTANCE;
            }
        }
        String btnText = StringResources.stringResource(composer, AppResources.string.change_button_title);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.Q(-882815417);
        AdditionalValuesScreenScope additionalValuesScreenScope = this.viewModel;
        // Here changed comes from h on the scope, not f. A new AdditionalValue2 is made only when
        // changed is true or G() returned l_2.a; otherwise the earlier object is cast to Supplier.
        boolean changed = composerImpl2.h(additionalValuesScreenScope);
        Object rememberedValue = composerImpl2.G();
        if (changed || rememberedValue == l_2.a) {
            rememberedValue = new AdditionalValue2(additionalValuesScreenScope, 1);
            composerImpl2.a0(rememberedValue);
        }
        Supplier supplier = (Supplier) rememberedValue;
        composerImpl2.p(false);
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
