package account.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.functions.TwoArgFunction;
import app.results.Done;
import app.widgets.HostState;
import app.widgets.SwitchFormElementBinding;

/**
 * Both kinds render the same content in the same way; kind only picks the branch.
 */
public final class ScreenContent implements TwoArgFunction {
    public final int kind;
    public final HostState content;

    public ScreenContent(HostState state, int kind) {
        this.kind = kind;
        this.content = state;
    }

    // Renders the content unless nothing changed and the composer can skip the group.
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Rendering is skipped only when the low two bits of changed equal 2 and the
                // composer check passes. For example, changed 6 gives 2, while 7 gives 3 and
                // always renders.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
                    SwitchFormElementBinding.render(content, null, null, composer, 6, 6);
                } else {
                    ((ComposerImpl) composer).K();
                }
                return Done.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).x()) {
                    SwitchFormElementBinding.render(content, null, null, composer2, 6, 6);
                } else {
                    ((ComposerImpl) composer2).K();
                }
                return Done.INSTANCE;
        }
    }
}
