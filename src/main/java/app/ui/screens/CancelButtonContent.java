/*
 * Composable content for a cancel button: it reads the general_cancel string, remembers one
 * DismissDialogAction built from visibleState and 17, and passes both to ButtonComposable.Button.
 */
package app.ui.screens;

import app.di.DismissDialogAction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.bytes.StringResources;

import app.ui2.ButtonComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CancelButtonContent implements Function2 {
    public final MutableState visibleState;

    public CancelButtonContent(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl composerImpl;
        // The body is skipped only when the flags' low two bits equal 2 and the composer is
        // skipping; composerImpl is assigned inside this condition only on that path, so it is
        // assigned again below.
        if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String title = StringResources.getString(composer, R.string.general_cancel);
            composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1389566151);
            // The action is created only while nothing is remembered in this group, so later
            // recompositions hand Button the same onClick object.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new DismissDialogAction(visibleState, 17);
                composerImpl.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0) remembered;
            // The group is ended before Button is called, so only the remembered action sits
            // inside it.
            composerImpl.endReplaceGroup();
            ButtonComposable.Button(title, null, false, onClick, composerImpl, 3072, 6);
        }

        return Unit.INSTANCE;
    }
}
