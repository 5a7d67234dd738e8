/*
 * Singleton composable body that shows the error string as a ClickableLabel in bold weight and
 * standard size; ErrorLambdas.ErrorText wraps it.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

public final class ErrorTextLambda implements kotlin.jvm.functions.Function2 {
    public static final ErrorTextLambda INSTANCE = new ErrorTextLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl composerImpl;
        if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Differs from ErrorMessageLambda only in the string resource and in the weight and
            // size passed to TextStyleConfig.
            StyledTextComponents.ClickableLabel(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.error, composer, 0), null, null,
                    new TextStyleConfig(TextWeight.bold, TextSize.standard, null), 0, 0, composer, 0, 54);
        }
        return kotlin.Unit.INSTANCE;
    }
}
