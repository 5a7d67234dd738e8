/*
 * Singleton Compose body that draws the account screen's top-bar title. TopBarLambdas wraps its
 * INSTANCE as accountTitleLambda, and it is invoked with a composer and change flags.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui2.TopBarTitleKt;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.bytes.StringResources;

public final class AccountTitle implements Function2 {
    public static final AccountTitle INSTANCE = new AccountTitle();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // When the low two bits of the change flags are 2 and the composer reports skipping, the
        // group is skipped and no title is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            TopBarTitleKt.TopBarTitle(StringResources.getString(composer2, R.string.account_title), null, composer2, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
