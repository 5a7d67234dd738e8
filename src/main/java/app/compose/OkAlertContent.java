/*
 * Alert button content that keeps one click callback: when invoked, it shows a text button with
 * the general OK label that runs onClick, or skips its group when nothing changed.
 */
package app.compose;

import app.ui2.ButtonComposable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import app.bytes.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OkAlertContent implements Function2 {
    public final Function0 onClick;

    public OkAlertContent(Function0 function0) {
        this.onClick = function0;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 2 with a skipping composer skip; flags 1, or any flags while the composer is not
        // skipping, draw the button.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ButtonComposable.TextButton(StringResources.getString(composer, R.string.general_alert_ok_btn), null, false, this.onClick, composer, 0, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
