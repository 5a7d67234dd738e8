/*
 * Composable content for an alert's OK button: when the Compose runtime invokes it, it either
 * skips its group or draws a button labelled with the general OK string. The button's click
 * handler is a MutableStateLambda built over the held state and remembered across recompositions.
 */
package app.batch.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import app.di.MutableStateLambda;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;
public final class AlertDismissLambda implements kotlin.jvm.functions.Function2 {
    /**
     * This state goes to the click handler. A different instance makes the composer report a
     * change, so the handler is rebuilt.
     */
    public final MutableState state;

    public AlertDismissLambda(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String okBtnText = StringResources_androidKt.stringResource(R.string.general_alert_ok_btn, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1338863655);
            MutableState state = this.state;
            boolean changed = composerImpl.changed(state);
            Object rememberedObject = composerImpl.rememberedValue();
            // The handler is rebuilt when the state reference changed, or on first composition,
            // when the slot still holds the Empty sentinel. Otherwise the remembered instance is
            // reused, so Button gets the same onClick object on each recomposition.
            if (changed || rememberedObject == Composer.Companion.getEmpty()) {
                rememberedObject = new MutableStateLambda(state, 21);
                composerImpl.updateRememberedValue(rememberedObject);
            }
            // The remembered slot holds an Object, so it is cast back to the zero-argument
            // function type that Button takes.
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedObject;
            composerImpl.endReplaceGroup();
            ButtonComposable.Button(okBtnText, null, false, onClick, composerImpl, 0, 6);
        }
        // Function2 must return an object, so Unit stands in for no result on both the skip and
        // draw paths.
        return kotlin.Unit.INSTANCE;
    }
}
