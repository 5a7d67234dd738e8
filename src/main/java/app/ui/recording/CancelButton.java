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
 * Button labelled with general_cancel. Its Supplier is AdditionalValue2 with argument 2 over the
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
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.INSTANCE;
            }
        }
        String btnText = StringResources.stringResource(composer, AppResources.string.general_cancel);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.Q(-882799392);
        AdditionalValuesScreenScope additionalValuesScreenScope = this.viewModel;
        // A new AdditionalValue2 is built only when h reports the scope changed or G() returned
        // l_2.a. Otherwise the stored object is reused as the Supplier.
        boolean changed = composerImpl2.h(additionalValuesScreenScope);
        Object rememberedValue = composerImpl2.G();
        if (changed || rememberedValue == l_2.a) {
            rememberedValue = new AdditionalValue2(additionalValuesScreenScope, 2);
            composerImpl2.a0(rememberedValue);
        }
        Supplier supplier = (Supplier) rememberedValue;
        composerImpl2.p(false);
        ButtonComposable.Button(btnText, null, false, supplier, composerImpl2, 0, 6);
        return Unit.INSTANCE;
    }
}
