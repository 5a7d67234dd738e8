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
 * Content of an alert's OK button. The click handler is stored in the composition so
 * recompositions reuse it.
 */
public final class AlertOkButtonLambda implements yb.n_2 {
    public final b0_2 mutableState;

    public AlertOkButtonLambda(b0_2 mutableState) {
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        p_2 skippingComposer;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
            skippingComposer.K();
        } else {
            String buttonText = StringResources.stringResource(composer, AppResources.string.general_alert_ok_btn);
            p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-2071967002);
            b0_2 mutableState = this.mutableState;
            // A new handler is built only when the state instance differs from the one seen
            // before; otherwise the remembered one is returned.
            boolean changed = composerImpl.f(mutableState);
            Object rememberedObject = composerImpl.G();
            if (changed || rememberedObject == l_2.a) {
                rememberedObject = new MutableStateLambda(mutableState, 20);
                composerImpl.a0(rememberedObject);
            }
            yb.a_2 onClick = (yb.a_2) rememberedObject;
            composerImpl.p(false);
            // The handler is read from the slot even when it was just written, so both paths pass
            // the same kind of object.
            ButtonComposable.Button(buttonText, null, false, onClick, composerImpl, 0, 6);
        }
        return lb.A_2.a;
    }
}
