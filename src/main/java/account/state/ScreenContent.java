/*
 * Composable body that shows a SnackbarHost for the SnackbarHostState it was built with. Every
 * kind value takes the same steps: it renders the host, or skips the group when Compose allows it.
 * The changed flags arrive as a Number and the composer as an Object, so both are cast before use.
 */
package account.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final SnackbarHostState content;

    public ScreenContent(SnackbarHostState state, int kind) {
        this.kind = kind;
        this.content = state;
    }

    // Renders the content unless nothing changed and the composer can skip the group.
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skipping happens only when the low two bits of changed equal 2 and the composer
                // reports skipping. For example, changed = 6 gives 6 & 3 = 2 and may skip, while
                // changed = 1 gives 1 and always renders.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    SnackbarHostKt.SnackbarHost(content, null, null, composer, 6, 6);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and takes exactly the same steps as case 0, for the
            // same content.
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    SnackbarHostKt.SnackbarHost(content, null, null, composer2, 6, 6);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
