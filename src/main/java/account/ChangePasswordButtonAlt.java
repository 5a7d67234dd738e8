/*
 * Same button as ChangePasswordButton but under its own group key and with a kind-1
 * ChangePasswordAction. The label is change_password_button_title, and a click submits the current
 * and new password pair to onSubmit.
 */
package account;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.bytes.StringResources;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

public final class ChangePasswordButtonAlt implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final MutableState first; public final MutableState second;
    /**
     * Captures the submit callback and the two text states; none of them is read until composition
     * or a click.
     */
    public ChangePasswordButtonAlt(kotlin.jvm.functions.Function1 $onSubmit, MutableState $currentPassword, MutableState $newPassword) {
        this.onSubmit = $onSubmit;
        this.first = $currentPassword;
        this.second = $newPassword;
    }
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer p0 = (Composer) $composer;
        // When the flags' two low bits equal 2 and the composer may skip, the body is left out and
        // its previous result kept.
        if ((((Number) $changed).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
            ((ComposerImpl) p0).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String label = StringResources.stringResource(p0, R.string.change_password_button_title);
        ComposerImpl $this$cache$iv = (ComposerImpl) p0;
        $this$cache$iv.startReplaceGroup(769598502);
        kotlin.jvm.functions.Function1 onSubmit = this.onSubmit;
        boolean invalid = $this$cache$iv.changed(onSubmit);
        Object it$iv = $this$cache$iv.rememberedValue();
        // The handler is created on the first pass, when the slot is empty, or when onSubmit
        // differs from last time. It is then stored, so later passes return the same instance.
        if (invalid || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new ChangePasswordAction(onSubmit, this.first, this.second, 1);
            $this$cache$iv.updateRememberedValue(it$iv);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
        $this$cache$iv.endReplaceGroup();
        ButtonComposable.Button(label, null, false, onClick, $this$cache$iv, 0, 6);
        return Unit.INSTANCE;
    }
}
