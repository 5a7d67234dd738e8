/*
 * A shared, stateless Compose row-scope lambda that draws the more-options icon, or skips it when
 * recomposition allows.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The account top bar's actions (written from `TopBarLambdas.topBarActionsLambda`, a RowScope content): the more
 * options icon.
 */
public final class AdditionalValue2 implements Function3 {
    public static final AdditionalValue2 INSTANCE = new AdditionalValue2();

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The body is skipped only when the flags mask to 16 and the composer is skipping: 16
        // gives 16 (skip), 17 gives 17 (draw).
        if ((((Number) changed).intValue() & 17) == 16 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            MoreOptionsIcon.INSTANCE.invoke(composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
