package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l_2;

import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

import app.bytes.H_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OkButtonComposable implements Function2 {
    public final Function0 onClick;
    public final Function0 onDismiss;

    public OkButtonComposable(Function0 supplier, Function0 dismiss) {
        this.onClick = supplier;
        this.onDismiss = dismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // The ComposerImpl cast only happens when the low two bits equal 2. Otherwise the button
        // is built.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
            skippingComposer.K();
        } else {
            String text = H_2.m(composer, R.string.general_alert_ok_btn);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.Q(117668594);
            Function0 supplier = this.onClick;
            boolean clickChanged = composerImpl.f(supplier);
            Function0 dismiss = this.onDismiss;
            // The non-short-circuit | runs f on both callbacks every time, even when the first
            // already reports a change.
            boolean changed = clickChanged | composerImpl.f(dismiss);
            Object remembered = composerImpl.G();
            // the combined action is remembered until either callback changes
            if (changed || remembered == l_2.a) {
                // onClick runs before onDismiss when the OK button is pressed.
                remembered = new SequentialAction(supplier, dismiss, 0);
                composerImpl.a0(remembered);
            }
            Function0 action = (Function0) remembered;
            composerImpl.p(false);
            ButtonComposable.button(text, null, false, action, composerImpl, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
