/*
 * Singleton composable block that renders the localized recipes string as a TopBarTitle.
 * RecipeLambdas wraps it once as recipesLambda.
 */
package addbatch.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.StringResources_androidKt;

import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class RecipesTitleLambda implements Function2 {
    public static final RecipesTitleLambda INSTANCE = new RecipesTitleLambda();

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The title is drawn unless the mask's low two bits equal 2 and the composer is skipping.
        // In that case the group is jumped over instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            TopBarTitleKt.TopBarTitle(StringResources_androidKt.stringResource(R.string.recipes, composer, 0), null, composer, 0, 2);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
