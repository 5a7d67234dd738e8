/*
 * Singleton composable block that shows the localized project_singular string through TopBarTitle,
 * with null as its second argument. ToolbarLambdas wraps it once as topBarIconLambda.
 */
package addbatch.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.StringResources_androidKt;

import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class ProjectSingularLambda implements Function2 {
    public static final ProjectSingularLambda INSTANCE = new ProjectSingularLambda();

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // skips recomposition when the inputs are unchanged
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Reached whenever mask & 3 is not 2, for example with a mask of 1, or when the
            // composer cannot skip.
            TopBarTitleKt.TopBarTitle(StringResources_androidKt.stringResource(R.string.project_singular, composer, 0), null, composer, 0, 2);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
