/*
 * Composable content for an alert's OK button: it skips its group when allowed, or else draws a
 * button with the general OK label. Its click handler is a remembered MutableStateLambda over the
 * held state. It differs from AlertDismissLambda only in the group key and in the integer passed
 * to MutableStateLambda.
 */
package app.batch.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import app.di.MutableStateLambda;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;
public final class AlertOkButtonLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Captured state that the click handler is built over. Compose change detection on this
     * reference decides when the handler is recreated.
     */
    public final MutableState mutableState;

    public AlertOkButtonLambda(MutableState mutableState) {
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String buttonText = StringResources_androidKt.stringResource(R.string.general_alert_ok_btn, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-2071967002);
            MutableState mutableState = this.mutableState;
            boolean changed = composerImpl.changed(mutableState);
            Object rememberedObject = composerImpl.rememberedValue();
            // The handler is recreated on first composition, when the slot returns the Empty
            // sentinel, or when the state reference changed. Otherwise the stored handler is
            // reused unchanged.
            if (changed || rememberedObject == Composer.Companion.getEmpty()) {
                // The second argument is 20 here, where AlertDismissLambda passes 21, so the two
                // buttons get different MutableStateLambda instances over the same kind of state.
                rememberedObject = new MutableStateLambda(mutableState, 20);
                composerImpl.updateRememberedValue(rememberedObject);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedObject;
            composerImpl.endReplaceGroup();
            ButtonComposable.Button(buttonText, null, false, onClick, composerImpl, 0, 6);
        }
        // Unit is returned both when the group is skipped and when the button is drawn.
        return kotlin.Unit.INSTANCE;
    }
}
