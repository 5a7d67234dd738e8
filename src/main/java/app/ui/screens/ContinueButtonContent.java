/*
 * Composable content for a continue button: it reads the continue_button_title string, remembers
 * one ResetStateAction of kind 0 over visibleState and valueState, and passes both to
 * ButtonComposable.Button.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.bytes.StringResources;

import app.ui2.ButtonComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContinueButtonContent implements Function2 {
    public final MutableState visibleState;
    public final MutableState valueState;

    public ContinueButtonContent(MutableState visibleState, MutableState valueState) {
        this.visibleState = visibleState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl composerImpl;
        // The body is skipped only when the low two flag bits equal 2 and the composer is
        // skipping; otherwise composerImpl has not been assigned yet, hence the cast again below.
        if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String title = StringResources.getString(composer, R.string.continue_button_title);
            composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1389573751);
            Object remembered = composerImpl.rememberedValue();
            // Built only on the first composition of this group; because the states are captured
            // once, a later change of either MutableState reference would not reach the remembered
            // action.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ResetStateAction(visibleState, valueState, 0);
                composerImpl.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // Kind 0 means a click hides the view and stores true in valueState.
            ButtonComposable.Button(title, null, false, onClick, composerImpl, 3072, 6);
        }

        return Unit.INSTANCE;
    }
}
