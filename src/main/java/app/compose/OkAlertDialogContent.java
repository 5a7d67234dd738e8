/*
 * Dialog content that shows one text button with the general OK alert label and passes it the
 * stored onClick; a skip test on the incoming flags comes first.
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

public final class OkAlertDialogContent implements Function2 {

    public final Function0 onClick;

    public OkAlertDialogContent(Function0 function0) {
        this.onClick = function0;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The skip branch needs both low flag bits to equal 2 and a skipping composer, as with
        // flags 6; flags 5 give 5 & 3 = 1 and draw the button.
        if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ButtonComposable.TextButton(StringResources.getString(composer, R.string.general_alert_ok_btn), null, false, this.onClick, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
