package app.batch.detail;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.p_2;

import app.bytes.StringResources;
import app.di.MutableStateLambda;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.AppResources;

/**
 * Content of an alert's dismiss button. The text is the same OK string as AlertOkButtonLambda, but
 * the handler is built with 21 instead of 20.
 */
public final class AlertDismissLambda implements yb.n_2 {
    public final b0_2 state;

    public AlertDismissLambda(b0_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        p_2 skippingComposer;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
            skippingComposer.K();
        } else {
            String okBtnText = StringResources.stringResource(composer, AppResources.string.general_alert_ok_btn);
            p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-1338863655);
            b0_2 state = this.state;
            // The remembered handler is kept across recompositions and replaced only when the
            // state instance changes.
            boolean changed = composerImpl.f(state);
            Object rememberedObject = composerImpl.G();
            if (changed || rememberedObject == l_2.a) {
                rememberedObject = new MutableStateLambda(state, 21);
                composerImpl.a0(rememberedObject);
            }
            yb.a_2 onClick = (yb.a_2) rememberedObject;
            composerImpl.p(false);
            ButtonComposable.Button(okBtnText, null, false, onClick, composerImpl, 0, 6);
        }
        return lb.A_2.a;
    }
}
