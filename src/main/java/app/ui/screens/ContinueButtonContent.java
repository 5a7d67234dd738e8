package app.ui.screens;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.bytes.StringResources;

import app.ui2.ButtonComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContinueButtonContent implements Function2 {
    public final b0_2 visibleState;
    public final b0_2 valueState;

    public ContinueButtonContent(b0_2 visibleState, b0_2 valueState) {
        this.visibleState = visibleState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl composerImpl;
        // When the low two flag bits equal 2 and the composer check passes, the button is not
        // rebuilt.
        if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.K();
        } else {
            String title = StringResources.getString(composer, R.string.continue_button_title);
            composerImpl = (ComposerImpl) composer;
            composerImpl.Q(-1389573751);
            Object remembered = composerImpl.G();
            // A new action is built only when the stored value equals l_2.a; otherwise the stored
            // one is reused.
            if (remembered == l_2.a) {
                // Kind 0 hides the dialog and stores true.
                remembered = new ResetStateAction(visibleState, valueState, 0);
                composerImpl.a0(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            ButtonComposable.Button(title, null, false, onClick, composerImpl, 3072, 6);
        }

        return Unit.INSTANCE;
    }
}
